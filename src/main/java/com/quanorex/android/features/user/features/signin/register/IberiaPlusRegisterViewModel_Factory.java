/*
 * Builds the registration view model by holding one provider per constructor dependency and asking
 * each for a value whenever get is called. The static create method wraps nine providers into a
 * factory. Get then pulls a value from every provider and passes them to newInstance. That makes
 * newInstance the single place where arguments meet the view model constructor. The factory caches
 * no view model, so each get call returns a new instance. Whether the dependencies inside are
 * shared depends on how each provider's binding is scoped.
 */
package com.quanorex.android.features.user.features.signin.register;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.user.GetUserCredentialsUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserLocaleUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.user.login.usecase.LogInUseCase;
import com.quanorex.android.domain.user.member.usecase.EnrollIberiaPlusUseCase;
import com.quanorex.android.domain.user.member.usecase.UpgradeZeroUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IberiaPlusRegisterViewModel_Factory implements Factory<IberiaPlusRegisterViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and none is asked for a value
   * until get runs, so building the factory resolves no dependency.
   */
  private final Provider<EnrollIberiaPlusUseCase> enrollIberiaPlusUseCaseProvider;

  private final Provider<LogInUseCase> logInUseCaseProvider;

  private final Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  private final Provider<UpgradeZeroUseCase> upgradeZeroUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  /**
   * Private so that instances come only through create; it stores the providers as given without
   * calling any of them.
   */
  private IberiaPlusRegisterViewModel_Factory(
      Provider<EnrollIberiaPlusUseCase> enrollIberiaPlusUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      Provider<UpgradeZeroUseCase> upgradeZeroUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.enrollIberiaPlusUseCaseProvider = enrollIberiaPlusUseCaseProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.getUserLocaleUseCaseProvider = getUserLocaleUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
    this.upgradeZeroUseCaseProvider = upgradeZeroUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public IberiaPlusRegisterViewModel get() {
    // Calls get on all nine providers left to right, in the same order as the view model
    // constructor parameters, and hands the results to newInstance. A provider that fails here
    // stops the whole build, and no partial view model is returned.
    return newInstance(enrollIberiaPlusUseCaseProvider.get(), logInUseCaseProvider.get(), getUserLocaleUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getUserCredentialsUseCaseProvider.get(), upgradeZeroUseCaseProvider.get(), remoteConfigurationProvider.get(), ibAnalyticsManagerProvider.get(), validationUtilsProvider.get());
  }

  /**
   * Static entry point used in place of the private constructor; it passes the nine providers
   * through unchanged and does no checks of its own.
   */
  public static IberiaPlusRegisterViewModel_Factory create(
      Provider<EnrollIberiaPlusUseCase> enrollIberiaPlusUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      Provider<UpgradeZeroUseCase> upgradeZeroUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new IberiaPlusRegisterViewModel_Factory(enrollIberiaPlusUseCaseProvider, logInUseCaseProvider, getUserLocaleUseCaseProvider, getUserInfoUseCaseProvider, getUserCredentialsUseCaseProvider, upgradeZeroUseCaseProvider, remoteConfigurationProvider, ibAnalyticsManagerProvider, validationUtilsProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, so a caller holding
   * instances rather than providers can skip the provider lookups. The argument order must follow
   * the constructor's parameter order.
   */
  public static IberiaPlusRegisterViewModel newInstance(EnrollIberiaPlusUseCase eipuc,
      LogInUseCase liuc, GetUserLocaleUseCase guluc, GetUserInfoUseCase guiuc,
      GetUserCredentialsUseCase gucuc, UpgradeZeroUseCase uzuc, RemoteConfiguration configuration,
      IBAnalyticsManagerInterface ibami, ValidationUtils utils) {
    return new IberiaPlusRegisterViewModel(eipuc, liuc, guluc, guiuc, gucuc, uzuc, configuration, ibami, utils);
  }
}
