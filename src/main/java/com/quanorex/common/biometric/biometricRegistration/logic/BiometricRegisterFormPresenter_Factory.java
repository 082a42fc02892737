/*
 * Dagger factory for BiometricRegisterFormPresenter, which is built from four dependencies: the
 * biometric flow state, a builder for the registration form's view models, a form validator and
 * localization utilities. The factory keeps one provider per dependency. get resolves all four in
 * constructor order and passes them to newInstance, which performs the construction. create is the
 * static entry point that wraps the providers without resolving them.
 */
package com.quanorex.common.biometric.biometricRegistration.logic;

import com.quanorex.common.biometric.BiometricAvailableFlowState;
import com.quanorex.common.biometric.biometricRegistration.logic.viewModels.BiometricRegistrationFormViewModelBuilder;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricRegisterFormPresenter_Factory implements Factory<BiometricRegisterFormPresenter> {
  /**
   * Each provider field maps one to one onto a presenter constructor parameter, declared in the
   * same order as the arguments.
   */
  private final Provider<BiometricAvailableFlowState> biometricAvailableFlowStateProvider;

  private final Provider<BiometricRegistrationFormViewModelBuilder> biometricRegistrationFormViewModelBuilderProvider;

  private final Provider<BiometricRegistrationFormValidator> biometricRegistrationFormValidatorProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public BiometricRegisterFormPresenter_Factory(
      Provider<BiometricAvailableFlowState> biometricAvailableFlowStateProvider,
      Provider<BiometricRegistrationFormViewModelBuilder> biometricRegistrationFormViewModelBuilderProvider,
      Provider<BiometricRegistrationFormValidator> biometricRegistrationFormValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.biometricAvailableFlowStateProvider = biometricAvailableFlowStateProvider;
    this.biometricRegistrationFormViewModelBuilderProvider = biometricRegistrationFormViewModelBuilderProvider;
    this.biometricRegistrationFormValidatorProvider = biometricRegistrationFormValidatorProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * A new presenter is built on each call and nothing is cached; every provider is queried once
   * per call, so whether calls share a dependency depends on that dependency's binding.
   */
  @Override
  public BiometricRegisterFormPresenter get() {
    return newInstance(biometricAvailableFlowStateProvider.get(), biometricRegistrationFormViewModelBuilderProvider.get(), biometricRegistrationFormValidatorProvider.get(), localizationUtilsProvider.get());
  }

  public static BiometricRegisterFormPresenter_Factory create(
      Provider<BiometricAvailableFlowState> biometricAvailableFlowStateProvider,
      Provider<BiometricRegistrationFormViewModelBuilder> biometricRegistrationFormViewModelBuilderProvider,
      Provider<BiometricRegistrationFormValidator> biometricRegistrationFormValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new BiometricRegisterFormPresenter_Factory(biometricAvailableFlowStateProvider, biometricRegistrationFormViewModelBuilderProvider, biometricRegistrationFormValidatorProvider, localizationUtilsProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the presenter without providers.
   * Each argument has a distinct type, so the compiler rejects swapped arguments.
   */
  public static BiometricRegisterFormPresenter newInstance(
      BiometricAvailableFlowState biometricAvailableFlowState,
      BiometricRegistrationFormViewModelBuilder biometricRegistrationFormViewModelBuilder,
      BiometricRegistrationFormValidator biometricRegistrationFormValidator,
      LocalizationUtils localizationUtils) {
    return new BiometricRegisterFormPresenter(biometricAvailableFlowState, biometricRegistrationFormViewModelBuilder, biometricRegistrationFormValidator, localizationUtils);
  }
}
