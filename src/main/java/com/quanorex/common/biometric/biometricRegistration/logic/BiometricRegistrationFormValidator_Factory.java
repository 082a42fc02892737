/*
 * Builds BiometricRegistrationFormValidator instances for Dagger from a single provider of
 * IdentityFormValidatorUtils. The provider is held until get(), which fetches its value and passes
 * it to newInstance. create() is the static way to wire the provider, and newInstance() takes a
 * utils object that is already available.
 */
package com.quanorex.common.biometric.biometricRegistration.logic;

import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricRegistrationFormValidator_Factory implements Factory<BiometricRegistrationFormValidator> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  public BiometricRegistrationFormValidator_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
  }

  /**
   * Each call returns a new validator built from a fresh provider lookup.
   */
  @Override
  public BiometricRegistrationFormValidator get() {
    return newInstance(identityFormValidatorUtilsProvider.get());
  }

  public static BiometricRegistrationFormValidator_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    return new BiometricRegistrationFormValidator_Factory(identityFormValidatorUtilsProvider);
  }

  public static BiometricRegistrationFormValidator newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils) {
    return new BiometricRegistrationFormValidator(identityFormValidatorUtils);
  }
}
