/*
 * Builds CreateNewPasswordViewModel objects from five dependency providers: the parameter service,
 * the login connectable, validation utilities, the log-in use case and the reset-password use
 * case. create stores the providers without resolving them. get resolves all five in that order on
 * every call and passes them to newInstance, which only calls the constructor and also serves
 * callers that already hold the dependencies.
 */
package com.quanorex.android.features.user.features.signin.expired_password.create_pass;

import com.quanorex.android.common.common.connect.LoginConnectable;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.user.credentials.usecase.ResetPasswordUseCase;
import com.quanorex.android.domain.user.login.usecase.LogInUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class CreateNewPasswordViewModel_Factory implements Factory<CreateNewPasswordViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<LoginConnectable> connectableProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<LogInUseCase> logInUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private CreateNewPasswordViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<LoginConnectable> connectableProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.connectableProvider = connectableProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  @Override
  public CreateNewPasswordViewModel get() {
    // The five arguments are positional, but each has a distinct type, so putting two of them in
    // the wrong order fails to compile. Every call resolves all five providers again and returns a
    // new view model.
    return newInstance(parameterServiceProvider.get(), connectableProvider.get(), validationUtilsProvider.get(), logInUseCaseProvider.get(), resetPasswordUseCaseProvider.get());
  }

  public static CreateNewPasswordViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<LoginConnectable> connectableProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    return new CreateNewPasswordViewModel_Factory(parameterServiceProvider, connectableProvider, validationUtilsProvider, logInUseCaseProvider, resetPasswordUseCaseProvider);
  }

  public static CreateNewPasswordViewModel newInstance(ParameterService parameterService,
      LoginConnectable connectable, ValidationUtils validationUtils, LogInUseCase logInUseCase,
      ResetPasswordUseCase resetPasswordUseCase) {
    // No checks are made here. Whatever the providers returned, including null, goes straight to
    // the constructor.
    return new CreateNewPasswordViewModel(parameterService, connectable, validationUtils, logInUseCase, resetPasswordUseCase);
  }
}
