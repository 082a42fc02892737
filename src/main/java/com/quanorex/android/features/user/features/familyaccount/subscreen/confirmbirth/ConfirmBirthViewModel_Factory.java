/*
 * Supplies ConfirmBirthViewModel instances to Dagger from providers of the parameter service, the
 * screen analytics and the user info use case. create stores the three providers, and get resolves
 * them and passes the results to newInstance, which runs the constructor. Unlike the accept
 * invitation view model, this one takes no SavedStateHandle.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmBirthViewModel_Factory implements Factory<ConfirmBirthViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<ConfirmBirthAnalytics> analyticsProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private ConfirmBirthViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<ConfirmBirthAnalytics> analyticsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public ConfirmBirthViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order, and
    // every call returns a new view model.
    return newInstance(parameterServiceProvider.get(), analyticsProvider.get(), getUserInfoUseCaseProvider.get());
  }

  public static ConfirmBirthViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<ConfirmBirthAnalytics> analyticsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new ConfirmBirthViewModel_Factory(parameterServiceProvider, analyticsProvider, getUserInfoUseCaseProvider);
  }

  /**
   * Static, so callers with ready instances can skip the providers.
   */
  public static ConfirmBirthViewModel newInstance(ParameterService parameterService,
      ConfirmBirthAnalytics analytics, GetUserInfoUseCase getUserInfoUseCase) {
    return new ConfirmBirthViewModel(parameterService, analytics, getUserInfoUseCase);
  }
}
