/*
 * Assembles FamilyAccountViewModel for Dagger from nine providers: the saved state, a
 * ParameterService, the screen's analytics, and six use cases. Those use cases cover user info,
 * onboarding, the family account list, and cancelling, resending and rejecting invitations. The
 * constructor stores the providers untouched, and only get() resolves them, one call per provider
 * for each view model. newInstance() is the single place the view model's constructor runs, so
 * get() and any direct caller pass arguments in the same order. Changing that constructor means
 * keeping the fields and the parameter lists of create(), get() and newInstance() aligned.
 */
package com.quanorex.android.features.user.features.familyaccount;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.user.familyaccount.usecase.CancelInvitationToFamilyAccountUseCase;
import com.quanorex.android.domain.user.familyaccount.usecase.GetFamilyAccountListUseCase;
import com.quanorex.android.domain.user.familyaccount.usecase.ReSendInvitationToFamilyAccountUseCase;
import com.quanorex.android.domain.user.familyaccount.usecase.RejectInvitationToFamilyAccountUseCase;
import com.quanorex.android.domain.user.familyaccount.usecase.SetFamilyAccountOnboardingUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FamilyAccountViewModel_Factory implements Factory<FamilyAccountViewModel> {
  /**
   * Each field holds a provider, not a value, so no dependency is built until get() runs, and
   * resolved values are not kept in this factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<FamilyAccountAnalytics> analyticsProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<SetFamilyAccountOnboardingUseCase> setFamilyAccountOnboardingUseCaseProvider;

  private final Provider<GetFamilyAccountListUseCase> getFamilyAccountListUseCaseProvider;

  /**
   * Cancel, resend and reject are three distinct bindings, each resolved on its own for every view
   * model built.
   */
  private final Provider<CancelInvitationToFamilyAccountUseCase> cancelInvitationToFamilyAccountUseCaseProvider;

  private final Provider<ReSendInvitationToFamilyAccountUseCase> reSendInvitationToFamilyAccountUseCaseProvider;

  private final Provider<RejectInvitationToFamilyAccountUseCase> rejectInvitationToFamilyAccountUseCaseProvider;

  /**
   * The constructor is private, so instances come only through create(). Its parameters follow the
   * order the view model's constructor expects.
   */
  private FamilyAccountViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<FamilyAccountAnalytics> analyticsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SetFamilyAccountOnboardingUseCase> setFamilyAccountOnboardingUseCaseProvider,
      Provider<GetFamilyAccountListUseCase> getFamilyAccountListUseCaseProvider,
      Provider<CancelInvitationToFamilyAccountUseCase> cancelInvitationToFamilyAccountUseCaseProvider,
      Provider<ReSendInvitationToFamilyAccountUseCase> reSendInvitationToFamilyAccountUseCaseProvider,
      Provider<RejectInvitationToFamilyAccountUseCase> rejectInvitationToFamilyAccountUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.setFamilyAccountOnboardingUseCaseProvider = setFamilyAccountOnboardingUseCaseProvider;
    this.getFamilyAccountListUseCaseProvider = getFamilyAccountListUseCaseProvider;
    this.cancelInvitationToFamilyAccountUseCaseProvider = cancelInvitationToFamilyAccountUseCaseProvider;
    this.reSendInvitationToFamilyAccountUseCaseProvider = reSendInvitationToFamilyAccountUseCaseProvider;
    this.rejectInvitationToFamilyAccountUseCaseProvider = rejectInvitationToFamilyAccountUseCaseProvider;
  }

  /**
   * Returns a new FamilyAccountViewModel on every call. Whether the analytics or use cases are
   * shared across calls depends only on how their providers are scoped. A provider that throws
   * stops construction before the view model exists.
   */
  @Override
  public FamilyAccountViewModel get() {
    // The nine provider calls run left to right, so the saved state is resolved first and the
    // reject-invitation use case last.
    return newInstance(savedStateHandleProvider.get(), parameterServiceProvider.get(), analyticsProvider.get(), getUserInfoUseCaseProvider.get(), setFamilyAccountOnboardingUseCaseProvider.get(), getFamilyAccountListUseCaseProvider.get(), cancelInvitationToFamilyAccountUseCaseProvider.get(), reSendInvitationToFamilyAccountUseCaseProvider.get(), rejectInvitationToFamilyAccountUseCaseProvider.get());
  }

  /**
   * Takes the same nine providers in the same order as the private constructor. Since all nine
   * provider types differ, a misordered argument here fails to compile rather than miswiring the
   * view model.
   */
  public static FamilyAccountViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<FamilyAccountAnalytics> analyticsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SetFamilyAccountOnboardingUseCase> setFamilyAccountOnboardingUseCaseProvider,
      Provider<GetFamilyAccountListUseCase> getFamilyAccountListUseCaseProvider,
      Provider<CancelInvitationToFamilyAccountUseCase> cancelInvitationToFamilyAccountUseCaseProvider,
      Provider<ReSendInvitationToFamilyAccountUseCase> reSendInvitationToFamilyAccountUseCaseProvider,
      Provider<RejectInvitationToFamilyAccountUseCase> rejectInvitationToFamilyAccountUseCaseProvider) {
    return new FamilyAccountViewModel_Factory(savedStateHandleProvider, parameterServiceProvider, analyticsProvider, getUserInfoUseCaseProvider, setFamilyAccountOnboardingUseCaseProvider, getFamilyAccountListUseCaseProvider, cancelInvitationToFamilyAccountUseCaseProvider, reSendInvitationToFamilyAccountUseCaseProvider, rejectInvitationToFamilyAccountUseCaseProvider);
  }

  /**
   * Calls the constructor directly with already resolved values, so code that already holds the
   * nine dependencies can build the view model without any providers.
   */
  public static FamilyAccountViewModel newInstance(SavedStateHandle savedStateHandle,
      ParameterService parameterService, FamilyAccountAnalytics analytics,
      GetUserInfoUseCase getUserInfoUseCase,
      SetFamilyAccountOnboardingUseCase setFamilyAccountOnboardingUseCase,
      GetFamilyAccountListUseCase getFamilyAccountListUseCase,
      CancelInvitationToFamilyAccountUseCase cancelInvitationToFamilyAccountUseCase,
      ReSendInvitationToFamilyAccountUseCase reSendInvitationToFamilyAccountUseCase,
      RejectInvitationToFamilyAccountUseCase rejectInvitationToFamilyAccountUseCase) {
    return new FamilyAccountViewModel(savedStateHandle, parameterService, analytics, getUserInfoUseCase, setFamilyAccountOnboardingUseCase, getFamilyAccountListUseCase, cancelInvitationToFamilyAccountUseCase, reSendInvitationToFamilyAccountUseCase, rejectInvitationToFamilyAccountUseCase);
  }
}
