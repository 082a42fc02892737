/*
 * Builds the registration view model from four injected dependencies: an enrolment use case, a
 * log-in use case, a user-locale use case and remote configuration. The constructor and create
 * only store the providers. get resolves all four and passes them to newInstance, which calls the
 * view model's constructor directly.
 */
package com.quanorex.android.presentation.screens.member;

import com.quanorex.android.common.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.useCases.member.EnrollIberiaPlusUseCase;
import com.quanorex.android.domain.useCases.user.GetUserLocaleUseCase;
import com.quanorex.android.domain.useCases.user.LogInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IberiaPlusRegisterViewModel_Factory implements Factory<IberiaPlusRegisterViewModel> {
  /**
   * One provider per view model constructor parameter, each kept unresolved until get runs.
   */
  private final Provider<EnrollIberiaPlusUseCase> enrollIberiaPlusUseCaseProvider;

  private final Provider<LogInUseCase> logInUseCaseProvider;

  private final Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  public IberiaPlusRegisterViewModel_Factory(
      Provider<EnrollIberiaPlusUseCase> enrollIberiaPlusUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.enrollIberiaPlusUseCaseProvider = enrollIberiaPlusUseCaseProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.getUserLocaleUseCaseProvider = getUserLocaleUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public IberiaPlusRegisterViewModel get() {
    // Calls each provider's get in argument order, enrolment first and remote configuration last,
    // on every call. Two get calls therefore give two separate view models, while whether the
    // dependencies themselves are shared depends on the providers' own scopes.
    return newInstance(enrollIberiaPlusUseCaseProvider.get(), logInUseCaseProvider.get(), getUserLocaleUseCaseProvider.get(), remoteConfigurationProvider.get());
  }

  public static IberiaPlusRegisterViewModel_Factory create(
      Provider<EnrollIberiaPlusUseCase> enrollIberiaPlusUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new IberiaPlusRegisterViewModel_Factory(enrollIberiaPlusUseCaseProvider, logInUseCaseProvider, getUserLocaleUseCaseProvider, remoteConfigurationProvider);
  }

  public static IberiaPlusRegisterViewModel newInstance(
      EnrollIberiaPlusUseCase enrollIberiaPlusUseCase, LogInUseCase logInUseCase,
      GetUserLocaleUseCase getUserLocaleUseCase, RemoteConfiguration remoteConfiguration) {
    // Takes already resolved instances rather than providers, so it builds a view model without
    // any provider being involved.
    return new IberiaPlusRegisterViewModel(enrollIberiaPlusUseCase, logInUseCase, getUserLocaleUseCase, remoteConfiguration);
  }
}
