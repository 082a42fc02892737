/*
 * Supplies AcceptInvitationViewModel instances to Dagger and Hilt from five providers: the saved
 * state handle, the parameter service, the screen analytics, the use case that accepts a family
 * account invitation, and the local user update use case. create stores the providers, get
 * resolves all five, and newInstance passes the results to the view model constructor.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.user.familyaccount.usecase.AcceptInvitationToFamilyAccountUseCase;
import com.quanorex.android.domain.user.localuser.UpdateLocalUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptInvitationViewModel_Factory implements Factory<AcceptInvitationViewModel> {
  /**
   * The factory holds providers rather than values, so each dependency is looked up only when get
   * runs, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<AcceptInvitationAnalytics> analyticsProvider;

  private final Provider<AcceptInvitationToFamilyAccountUseCase> acceptInvitationToFamilyAccountUseCaseProvider;

  private final Provider<UpdateLocalUserUseCase> updateLocalUserUseCaseProvider;

  /**
   * Private, so instances come only through create.
   */
  private AcceptInvitationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<AcceptInvitationAnalytics> analyticsProvider,
      Provider<AcceptInvitationToFamilyAccountUseCase> acceptInvitationToFamilyAccountUseCaseProvider,
      Provider<UpdateLocalUserUseCase> updateLocalUserUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.acceptInvitationToFamilyAccountUseCaseProvider = acceptInvitationToFamilyAccountUseCaseProvider;
    this.updateLocalUserUseCaseProvider = updateLocalUserUseCaseProvider;
  }

  @Override
  public AcceptInvitationViewModel get() {
    // Java evaluates the arguments left to right, so the five providers are asked in the listed
    // order, and every call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), parameterServiceProvider.get(), analyticsProvider.get(), acceptInvitationToFamilyAccountUseCaseProvider.get(), updateLocalUserUseCaseProvider.get());
  }

  public static AcceptInvitationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<AcceptInvitationAnalytics> analyticsProvider,
      Provider<AcceptInvitationToFamilyAccountUseCase> acceptInvitationToFamilyAccountUseCaseProvider,
      Provider<UpdateLocalUserUseCase> updateLocalUserUseCaseProvider) {
    return new AcceptInvitationViewModel_Factory(savedStateHandleProvider, parameterServiceProvider, analyticsProvider, acceptInvitationToFamilyAccountUseCaseProvider, updateLocalUserUseCaseProvider);
  }

  /**
   * Static, so a caller holding ready instances can build the view model without going through any
   * providers.
   */
  public static AcceptInvitationViewModel newInstance(SavedStateHandle savedStateHandle,
      ParameterService parameterService, AcceptInvitationAnalytics analytics,
      AcceptInvitationToFamilyAccountUseCase acceptInvitationToFamilyAccountUseCase,
      UpdateLocalUserUseCase updateLocalUserUseCase) {
    return new AcceptInvitationViewModel(savedStateHandle, parameterService, analytics, acceptInvitationToFamilyAccountUseCase, updateLocalUserUseCase);
  }
}
