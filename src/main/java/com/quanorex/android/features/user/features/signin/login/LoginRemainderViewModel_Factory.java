/*
 * Builds LoginRemainderViewModel instances from ten providers, one for each constructor parameter.
 * create stores the providers in final fields. get then pulls one value from each provider and
 * hands all ten to newInstance, which calls the view model constructor. No dependency is resolved
 * until get runs, so building the factory does nothing beyond storing references.
 */
package com.quanorex.android.features.user.features.signin.login;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.connect.LoginConnectable;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.login.DeleteCredentialsUseCase;
import com.quanorex.android.domain.common.useCases.login.HasBiometricCredentialsSavedUseCase;
import com.quanorex.android.domain.common.useCases.login.RetrieveCredentialsUseCase;
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.user.login.usecase.LogInUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory so the injector can call get whenever it needs a view model; the class holds
 * no state beyond the providers.
 */
public final class LoginRemainderViewModel_Factory implements Factory<LoginRemainderViewModel> {
  /**
   * Holds one final provider per constructor parameter, in the constructor's parameter order; none
   * of these fields changes after construction.
   */
  private final Provider<LoginConnectable> connectableProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<LogInUseCase> logInUseCaseProvider;

  private final Provider<HasBiometricCredentialsSavedUseCase> hasBiometricCredentialsSavedUseCaseProvider;

  private final Provider<RetrieveCredentialsUseCase> retrieveCredentialsUseCaseProvider;

  private final Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider;

  private final Provider<DeleteCredentialsUseCase> deleteCredentialsUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * This is the last of the ten providers; its value becomes the final constructor argument.
   */
  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  /**
   * The constructor is private, so instances come only from create; it stores each provider
   * exactly as given, with no checks.
   */
  private LoginRemainderViewModel_Factory(Provider<LoginConnectable> connectableProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<HasBiometricCredentialsSavedUseCase> hasBiometricCredentialsSavedUseCaseProvider,
      Provider<RetrieveCredentialsUseCase> retrieveCredentialsUseCaseProvider,
      Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider,
      Provider<DeleteCredentialsUseCase> deleteCredentialsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.connectableProvider = connectableProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.hasBiometricCredentialsSavedUseCaseProvider = hasBiometricCredentialsSavedUseCaseProvider;
    this.retrieveCredentialsUseCaseProvider = retrieveCredentialsUseCaseProvider;
    this.storeCredentialsUseCaseProvider = storeCredentialsUseCaseProvider;
    this.deleteCredentialsUseCaseProvider = deleteCredentialsUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public LoginRemainderViewModel get() {
    // Each call invokes get on all ten providers, in field order, and builds a new view model. If
    // any provider throws, no view model is built and the exception propagates out of get.
    return newInstance(connectableProvider.get(), validationUtilsProvider.get(), logInUseCaseProvider.get(), hasBiometricCredentialsSavedUseCaseProvider.get(), retrieveCredentialsUseCaseProvider.get(), storeCredentialsUseCaseProvider.get(), deleteCredentialsUseCaseProvider.get(), remoteConfigurationProvider.get(), parameterServiceProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static LoginRemainderViewModel_Factory create(
      Provider<LoginConnectable> connectableProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<HasBiometricCredentialsSavedUseCase> hasBiometricCredentialsSavedUseCaseProvider,
      Provider<RetrieveCredentialsUseCase> retrieveCredentialsUseCaseProvider,
      Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider,
      Provider<DeleteCredentialsUseCase> deleteCredentialsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    // Wraps the ten providers without calling any of them, so every dependency lookup waits until
    // get.
    return new LoginRemainderViewModel_Factory(connectableProvider, validationUtilsProvider, logInUseCaseProvider, hasBiometricCredentialsSavedUseCaseProvider, retrieveCredentialsUseCaseProvider, storeCredentialsUseCaseProvider, deleteCredentialsUseCaseProvider, remoteConfigurationProvider, parameterServiceProvider, ibAnalyticsManagerProvider);
  }

  public static LoginRemainderViewModel newInstance(LoginConnectable connectable,
      ValidationUtils validationUtils, LogInUseCase logInUseCase,
      HasBiometricCredentialsSavedUseCase hasBiometricCredentialsSavedUseCase,
      RetrieveCredentialsUseCase retrieveCredentialsUseCase,
      StoreCredentialsUseCase storeCredentialsUseCase,
      DeleteCredentialsUseCase deleteCredentialsUseCase,
      RemoteConfiguration remoteConfiguration, ParameterService parameterService,
      IBAnalyticsManagerInterface ibAnalyticsManagerInterface) {
    // Static, so a caller that already holds the dependencies can build the view model without a
    // factory. Arguments follow constructor order; all ten types differ, so reordering them would
    // fail to compile.
    return new LoginRemainderViewModel(connectable, validationUtils, logInUseCase, hasBiometricCredentialsSavedUseCase, retrieveCredentialsUseCase, storeCredentialsUseCase, deleteCredentialsUseCase, remoteConfiguration, parameterService, ibAnalyticsManagerInterface);
  }
}
