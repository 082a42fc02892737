/*
 * Builds UserCardListViewModel instances for Dagger from four providers: saved state, parameter
 * service, list analytics, and the use case that gets the user's payment method list. create only
 * stores the providers and never calls them. get resolves each provider and hands the results to
 * newInstance, which calls the view model constructor. The factory keeps no view model of its own,
 * so each get yields a new one.
 */
package com.quanorex.android.features.user.features.paymentcards;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.user.paymentmethods.usecase.GetUserPaymentMethodListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserCardListViewModel_Factory implements Factory<UserCardListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<UserCardListAnalytics> analyticsProvider;

  private final Provider<GetUserPaymentMethodListUseCase> getUserPaymentMethodListUseCaseProvider;

  /**
   * Private, so the factory is obtained only through create; each provider is assigned once and is
   * not read until get runs.
   */
  private UserCardListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<UserCardListAnalytics> analyticsProvider,
      Provider<GetUserPaymentMethodListUseCase> getUserPaymentMethodListUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.getUserPaymentMethodListUseCaseProvider = getUserPaymentMethodListUseCaseProvider;
  }

  @Override
  public UserCardListViewModel get() {
    // Every get calls all four providers once, in constructor argument order: saved state,
    // parameter service, analytics, then the list use case. If any provider throws, no view model
    // is built.
    return newInstance(savedStateHandleProvider.get(), parameterServiceProvider.get(), analyticsProvider.get(), getUserPaymentMethodListUseCaseProvider.get());
  }

  public static UserCardListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<UserCardListAnalytics> analyticsProvider,
      Provider<GetUserPaymentMethodListUseCase> getUserPaymentMethodListUseCaseProvider) {
    return new UserCardListViewModel_Factory(savedStateHandleProvider, parameterServiceProvider, analyticsProvider, getUserPaymentMethodListUseCaseProvider);
  }

  /**
   * Can be called directly with ready dependencies, skipping the providers. It is the one place
   * here that names the UserCardListViewModel constructor, so its argument order must follow that
   * constructor.
   */
  public static UserCardListViewModel newInstance(SavedStateHandle savedStateHandle,
      ParameterService parameterService, UserCardListAnalytics analytics,
      GetUserPaymentMethodListUseCase getUserPaymentMethodListUseCase) {
    return new UserCardListViewModel(savedStateHandle, parameterService, analytics, getUserPaymentMethodListUseCase);
  }
}
