/*
 * Supplies BiometricRegisterFormPresenter by collecting four dependencies from their providers: a
 * UserState, a BiometricRegistrationFormViewModelBuilder, a BiometricRegistrationFormValidator and
 * a LocalizationUtils. These are passed to UserModule.provideBiometricRegisterFormPresenter. The
 * factory stores only the module and the four providers, so each get() fetches all four again and
 * re-runs the module method. The static provides method makes the same module call for callers
 * that already hold the values, and create is an alternative to the constructor.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegisterFormPresenter;
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegistrationFormValidator;
import com.quanorex.common.biometric.biometricRegistration.logic.viewModels.BiometricRegistrationFormViewModelBuilder;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideBiometricRegisterFormPresenterFactory implements Factory<BiometricRegisterFormPresenter> {
  /**
   * Owner of the building method. It is stored without a null check, so a null module surfaces
   * only as a NullPointerException in get().
   */
  private final UserModule module;

  private final Provider<UserState> stateProvider;

  private final Provider<BiometricRegistrationFormViewModelBuilder> biometricRegistrationFormViewModelBuilderProvider;

  private final Provider<BiometricRegistrationFormValidator> biometricRegistrationFormValidatorProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public UserModule_ProvideBiometricRegisterFormPresenterFactory(UserModule module,
      Provider<UserState> stateProvider,
      Provider<BiometricRegistrationFormViewModelBuilder> biometricRegistrationFormViewModelBuilderProvider,
      Provider<BiometricRegistrationFormValidator> biometricRegistrationFormValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.biometricRegistrationFormViewModelBuilderProvider = biometricRegistrationFormViewModelBuilderProvider;
    this.biometricRegistrationFormValidatorProvider = biometricRegistrationFormValidatorProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public BiometricRegisterFormPresenter get() {
    // Providers are asked in argument order: state, view model builder, validator, then
    // localization. If one throws, the later ones are not called and the module is never reached.
    return provideBiometricRegisterFormPresenter(module, stateProvider.get(), biometricRegistrationFormViewModelBuilderProvider.get(), biometricRegistrationFormValidatorProvider.get(), localizationUtilsProvider.get());
  }

  public static UserModule_ProvideBiometricRegisterFormPresenterFactory create(UserModule module,
      Provider<UserState> stateProvider,
      Provider<BiometricRegistrationFormViewModelBuilder> biometricRegistrationFormViewModelBuilderProvider,
      Provider<BiometricRegistrationFormValidator> biometricRegistrationFormValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new UserModule_ProvideBiometricRegisterFormPresenterFactory(module, stateProvider, biometricRegistrationFormViewModelBuilderProvider, biometricRegistrationFormValidatorProvider, localizationUtilsProvider);
  }

  public static BiometricRegisterFormPresenter provideBiometricRegisterFormPresenter(
      UserModule instance, UserState userState,
      BiometricRegistrationFormViewModelBuilder biometricRegistrationFormViewModelBuilder,
      BiometricRegistrationFormValidator biometricRegistrationFormValidator,
      LocalizationUtils localizationUtils) {
    // A null module result is turned into a NullPointerException here, so the injected presenter
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricRegisterFormPresenter(userState, biometricRegistrationFormViewModelBuilder, biometricRegistrationFormValidator, localizationUtils));
  }
}
