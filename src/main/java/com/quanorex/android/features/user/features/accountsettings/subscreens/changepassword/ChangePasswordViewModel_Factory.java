/*
 * Creates ChangePasswordViewModel instances from nine Dagger providers: the saved state handle,
 * analytics, input validation, a user role lookup, the password update, log-in, and three
 * credential use cases (the check for saved biometric credentials, store and delete). create()
 * only stores the providers. get() reads all nine in one fixed order and forwards them to
 * newInstance, which passes them to the constructor in the same order. To add or remove a
 * dependency, the fields, the constructor's and create()'s parameter lists, and both argument
 * lists must change together, because these five lists must stay in step.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.login.DeleteCredentialsUseCase;
import com.quanorex.android.domain.common.useCases.login.HasBiometricCredentialsSavedUseCase;
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserIberiaRoleUseCase;
import com.quanorex.android.domain.user.configuration.security.usecase.UpdateUserPasswordUseCase;
import com.quanorex.android.domain.user.login.usecase.LogInUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  /**
   * The handle comes through a provider like every other dependency, so each view model gets
   * whatever handle this provider returns at get() time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ChangePasswordAnalytics> analyticsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider;

  private final Provider<UpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider;

  private final Provider<LogInUseCase> logInUseCaseProvider;

  private final Provider<HasBiometricCredentialsSavedUseCase> hasBiometricCredentialsSavedUseCaseProvider;

  private final Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider;

  private final Provider<DeleteCredentialsUseCase> deleteCredentialsUseCaseProvider;

  /**
   * The constructor is private, so create() is the only way to build the factory; it assigns the
   * providers one by one and calls none of them.
   */
  private ChangePasswordViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ChangePasswordAnalytics> analyticsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider,
      Provider<UpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<HasBiometricCredentialsSavedUseCase> hasBiometricCredentialsSavedUseCaseProvider,
      Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider,
      Provider<DeleteCredentialsUseCase> deleteCredentialsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.getUserIberiaRoleUseCaseProvider = getUserIberiaRoleUseCaseProvider;
    this.updateUserPasswordUseCaseProvider = updateUserPasswordUseCaseProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.hasBiometricCredentialsSavedUseCaseProvider = hasBiometricCredentialsSavedUseCaseProvider;
    this.storeCredentialsUseCaseProvider = storeCredentialsUseCaseProvider;
    this.deleteCredentialsUseCaseProvider = deleteCredentialsUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Each call asks every provider again and returns a new view model. Java evaluates the
    // arguments left to right, so if a provider throws, the build stops there and the later
    // providers are not called.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), validationUtilsProvider.get(), getUserIberiaRoleUseCaseProvider.get(), updateUserPasswordUseCaseProvider.get(), logInUseCaseProvider.get(), hasBiometricCredentialsSavedUseCaseProvider.get(), storeCredentialsUseCaseProvider.get(), deleteCredentialsUseCaseProvider.get());
  }

  /**
   * Keeps the providers exactly as passed and calls none of them here, so no dependency is built
   * until get() runs.
   */
  public static ChangePasswordViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ChangePasswordAnalytics> analyticsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider,
      Provider<UpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<HasBiometricCredentialsSavedUseCase> hasBiometricCredentialsSavedUseCaseProvider,
      Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider,
      Provider<DeleteCredentialsUseCase> deleteCredentialsUseCaseProvider) {
    return new ChangePasswordViewModel_Factory(savedStateHandleProvider, analyticsProvider, validationUtilsProvider, getUserIberiaRoleUseCaseProvider, updateUserPasswordUseCaseProvider, logInUseCaseProvider, hasBiometricCredentialsSavedUseCaseProvider, storeCredentialsUseCaseProvider, deleteCredentialsUseCaseProvider);
  }

  /**
   * Static route for callers that already hold all nine dependencies; it only forwards them to the
   * constructor in the same order.
   */
  public static ChangePasswordViewModel newInstance(SavedStateHandle savedStateHandle,
      ChangePasswordAnalytics analytics, ValidationUtils validationUtils,
      GetUserIberiaRoleUseCase getUserIberiaRoleUseCase,
      UpdateUserPasswordUseCase updateUserPasswordUseCase, LogInUseCase logInUseCase,
      HasBiometricCredentialsSavedUseCase hasBiometricCredentialsSavedUseCase,
      StoreCredentialsUseCase storeCredentialsUseCase,
      DeleteCredentialsUseCase deleteCredentialsUseCase) {
    return new ChangePasswordViewModel(savedStateHandle, analytics, validationUtils, getUserIberiaRoleUseCase, updateUserPasswordUseCase, logInUseCase, hasBiometricCredentialsSavedUseCase, storeCredentialsUseCase, deleteCredentialsUseCase);
  }
}
