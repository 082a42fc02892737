/*
 * Builds the existing-user registration view model from two injected dependencies, a parameter
 * service and a log-in use case. Callers obtain the factory through create, which only stores the
 * providers. Each get call then resolves both providers and passes the results to newInstance.
 */
package com.quanorex.android.presentation.screens.member;

import com.quanorex.android.common.storage.ParameterService;
import com.quanorex.android.domain.useCases.user.LogInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IberiaPlusExistingUserRegisterViewModel_Factory implements Factory<IberiaPlusExistingUserRegisterViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<LogInUseCase> logInUseCaseProvider;

  public IberiaPlusExistingUserRegisterViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<LogInUseCase> logInUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
  }

  @Override
  public IberiaPlusExistingUserRegisterViewModel get() {
    // Resolves the providers on every call, parameter service first, so each call yields a new
    // view model.
    return newInstance(parameterServiceProvider.get(), logInUseCaseProvider.get());
  }

  /**
   * Stores the providers without resolving them, so nothing is built until get runs.
   */
  public static IberiaPlusExistingUserRegisterViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<LogInUseCase> logInUseCaseProvider) {
    return new IberiaPlusExistingUserRegisterViewModel_Factory(parameterServiceProvider, logInUseCaseProvider);
  }

  public static IberiaPlusExistingUserRegisterViewModel newInstance(
      ParameterService parameterService, LogInUseCase logInUseCase) {
    return new IberiaPlusExistingUserRegisterViewModel(parameterService, logInUseCase);
  }
}
