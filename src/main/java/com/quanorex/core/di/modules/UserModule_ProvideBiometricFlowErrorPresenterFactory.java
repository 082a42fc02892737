/*
 * Supplies BiometricFlowErrorPresenter from UserModule. get() takes a LocalizationUtils and a
 * UserState from their providers and passes both to UserModule.provideBiometricFlowErrorPresenter.
 * The static provides method runs the same module call with values already in hand, and create
 * builds the factory exactly as the constructor does. Every get() asks both providers again, since
 * no result is stored.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.common.biometric.biometricFlowError.logic.BiometricFlowErrorPresenter;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideBiometricFlowErrorPresenterFactory implements Factory<BiometricFlowErrorPresenter> {
  private final UserModule module;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserState> stateProvider;

  public UserModule_ProvideBiometricFlowErrorPresenterFactory(UserModule module,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<UserState> stateProvider) {
    this.module = module;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public BiometricFlowErrorPresenter get() {
    // Localization is fetched before user state, matching the module method's parameter order; a
    // provider that throws aborts the call.
    return provideBiometricFlowErrorPresenter(module, localizationUtilsProvider.get(), stateProvider.get());
  }

  public static UserModule_ProvideBiometricFlowErrorPresenterFactory create(UserModule module,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<UserState> stateProvider) {
    return new UserModule_ProvideBiometricFlowErrorPresenterFactory(module, localizationUtilsProvider, stateProvider);
  }

  public static BiometricFlowErrorPresenter provideBiometricFlowErrorPresenter(UserModule instance,
      LocalizationUtils localizationUtils, UserState userState) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricFlowErrorPresenter(localizationUtils, userState));
  }
}
