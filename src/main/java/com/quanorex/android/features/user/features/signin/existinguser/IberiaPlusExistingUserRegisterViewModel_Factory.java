/*
 * Builds IberiaPlusExistingUserRegisterViewModel objects from providers for the parameter service,
 * the log-in use case and validation utilities. create only stores the providers. get resolves all
 * three on each call and passes them to newInstance, which calls the constructor in that same
 * argument order and can be used directly when the dependencies already exist.
 */
package com.quanorex.android.features.user.features.signin.existinguser;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.user.login.usecase.LogInUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class IberiaPlusExistingUserRegisterViewModel_Factory implements Factory<IberiaPlusExistingUserRegisterViewModel> {
  /**
   * Providers are held unresolved, so no dependency is created until get runs.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<LogInUseCase> logInUseCaseProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private IberiaPlusExistingUserRegisterViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public IberiaPlusExistingUserRegisterViewModel get() {
    // The argument order here must match newInstance's parameters. Each call yields a new view
    // model, and the providers decide whether the dependencies themselves are shared.
    return newInstance(parameterServiceProvider.get(), logInUseCaseProvider.get(), validationUtilsProvider.get());
  }

  public static IberiaPlusExistingUserRegisterViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new IberiaPlusExistingUserRegisterViewModel_Factory(parameterServiceProvider, logInUseCaseProvider, validationUtilsProvider);
  }

  public static IberiaPlusExistingUserRegisterViewModel newInstance(
      ParameterService parameterService, LogInUseCase logInUseCase,
      ValidationUtils validationUtils) {
    return new IberiaPlusExistingUserRegisterViewModel(parameterService, logInUseCase, validationUtils);
  }
}
