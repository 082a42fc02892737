/*
 * Supplies BiometricWaitConfirmationPresenter by fetching a LocalizationUtils, a UserState and a
 * UserManager from their providers and handing them to
 * UserModule.provideBiometricWaitConfirmationPresenter. The static provides method makes the same
 * call for callers that hold the three values, and create mirrors the constructor. Because only
 * providers are stored, each get() pulls fresh values and re-runs the module method.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.common.biometric.waitConfirmation.logic.BiometricWaitConfirmationPresenter;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideBiometricWaitConfirmationPresenterFactory implements Factory<BiometricWaitConfirmationPresenter> {
  private final UserModule module;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserState> stateProvider;

  /**
   * The third dependency, fetched only when get() runs.
   */
  private final Provider<UserManager> userManagerProvider;

  public UserModule_ProvideBiometricWaitConfirmationPresenterFactory(UserModule module,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<UserState> stateProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.stateProvider = stateProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public BiometricWaitConfirmationPresenter get() {
    // Arguments are evaluated left to right, so localization is fetched first and the user manager
    // last; a throwing provider stops the rest.
    return provideBiometricWaitConfirmationPresenter(module, localizationUtilsProvider.get(), stateProvider.get(), userManagerProvider.get());
  }

  public static UserModule_ProvideBiometricWaitConfirmationPresenterFactory create(UserModule module,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<UserState> stateProvider,
      Provider<UserManager> userManagerProvider) {
    return new UserModule_ProvideBiometricWaitConfirmationPresenterFactory(module, localizationUtilsProvider, stateProvider, userManagerProvider);
  }

  public static BiometricWaitConfirmationPresenter provideBiometricWaitConfirmationPresenter(
      UserModule instance, LocalizationUtils localizationUtils, UserState userState,
      UserManager userManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricWaitConfirmationPresenter(localizationUtils, userState, userManager));
  }
}
