/*
 * Supplies SendInvitationViewModel instances to the dependency graph. create stores eight
 * providers, one per constructor argument. get resolves all of them and hands the results to
 * newInstance, which calls the view model constructor with them. newInstance can also be called by
 * itself with dependencies already in hand, bypassing the providers. Nothing is cached here, since
 * each get runs new and so yields a separate view model.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.user.companions.usecase.GetCompanionListForFamilyAccountUseCase;
import com.quanorex.android.domain.user.companions.usecase.UpdateFrequentCompanionUseCase;
import com.quanorex.android.domain.user.familyaccount.usecase.SendInvitationToFamilyAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendInvitationViewModel_Factory implements Factory<SendInvitationViewModel> {
  /**
   * Asked again on each get, so every view model receives whatever SavedStateHandle the provider
   * returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<SendInvitationAnalytics> analyticsProvider;

  private final Provider<GetCompanionListForFamilyAccountUseCase> getCompanionListForFamilyAccountUseCaseProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<UpdateFrequentCompanionUseCase> updateFrequentCompanionUseCaseProvider;

  private final Provider<SendInvitationToFamilyAccountUseCase> sendInvitationToFamilyAccountUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * Private, so outside code obtains instances through create. The constructor only stores the
   * providers and resolves none of them, so a failing provider shows up only once get runs.
   */
  private SendInvitationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<SendInvitationAnalytics> analyticsProvider,
      Provider<GetCompanionListForFamilyAccountUseCase> getCompanionListForFamilyAccountUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<UpdateFrequentCompanionUseCase> updateFrequentCompanionUseCaseProvider,
      Provider<SendInvitationToFamilyAccountUseCase> sendInvitationToFamilyAccountUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.getCompanionListForFamilyAccountUseCaseProvider = getCompanionListForFamilyAccountUseCaseProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.updateFrequentCompanionUseCaseProvider = updateFrequentCompanionUseCaseProvider;
    this.sendInvitationToFamilyAccountUseCaseProvider = sendInvitationToFamilyAccountUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public SendInvitationViewModel get() {
    // Java evaluates these get calls left to right, in constructor parameter order. A provider
    // that throws stops the providers after it from being asked, and no view model is built.
    return newInstance(savedStateHandleProvider.get(), parameterServiceProvider.get(), analyticsProvider.get(), getCompanionListForFamilyAccountUseCaseProvider.get(), validationUtilsProvider.get(), updateFrequentCompanionUseCaseProvider.get(), sendInvitationToFamilyAccountUseCaseProvider.get(), getUserInfoUseCaseProvider.get());
  }

  /**
   * Adds no checks of its own. A null provider is stored as given and fails only when get
   * dereferences it.
   */
  public static SendInvitationViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<SendInvitationAnalytics> analyticsProvider,
      Provider<GetCompanionListForFamilyAccountUseCase> getCompanionListForFamilyAccountUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<UpdateFrequentCompanionUseCase> updateFrequentCompanionUseCaseProvider,
      Provider<SendInvitationToFamilyAccountUseCase> sendInvitationToFamilyAccountUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new SendInvitationViewModel_Factory(savedStateHandleProvider, parameterServiceProvider, analyticsProvider, getCompanionListForFamilyAccountUseCaseProvider, validationUtilsProvider, updateFrequentCompanionUseCaseProvider, sendInvitationToFamilyAccountUseCaseProvider, getUserInfoUseCaseProvider);
  }

  /**
   * Plain construction from dependencies that are already resolved. It is shared by get and needs
   * no provider.
   */
  public static SendInvitationViewModel newInstance(SavedStateHandle savedStateHandle,
      ParameterService parameterService, SendInvitationAnalytics analytics,
      GetCompanionListForFamilyAccountUseCase getCompanionListForFamilyAccountUseCase,
      ValidationUtils validationUtils,
      UpdateFrequentCompanionUseCase updateFrequentCompanionUseCase,
      SendInvitationToFamilyAccountUseCase sendInvitationToFamilyAccountUseCase,
      GetUserInfoUseCase getUserInfoUseCase) {
    // The argument order must match the SendInvitationViewModel constructor. All eight types
    // differ, so a mismatch fails to compile rather than passing a dependency into the wrong slot.
    return new SendInvitationViewModel(savedStateHandle, parameterService, analytics, getCompanionListForFamilyAccountUseCase, validationUtils, updateFrequentCompanionUseCase, sendInvitationToFamilyAccountUseCase, getUserInfoUseCase);
  }
}
