/*
 * Builds PassengersInfoValidator objects for Dagger from two stored providers, one for
 * IdentityFormValidatorUtils and one for ValidationUtils. The create method wraps the providers in
 * a factory, and get asks both providers on every call. The static newInstance passes the
 * resulting objects to the constructor, so the dependencies reach the validator by one path
 * whether they come from providers or are supplied directly.
 */
package com.quanorex.booking.passengers.logic.utils;

import com.quanorex.android.common.utils.validation.ValidationUtils;
import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengersInfoValidator_Factory implements Factory<PassengersInfoValidator> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  public PassengersInfoValidator_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public PassengersInfoValidator get() {
    // Each call to get queries both providers again. Whether two validators share these utilities
    // is therefore decided by the providers, not by this factory.
    return newInstance(
        identityFormValidatorUtilsProvider.get(), validationUtilsProvider.get());
  }

  public static PassengersInfoValidator_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new PassengersInfoValidator_Factory(
        identityFormValidatorUtilsProvider, validationUtilsProvider);
  }

  public static PassengersInfoValidator newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils, ValidationUtils validationUtils) {
    // The arguments go in the constructor's order: identity form utilities first, then validation
    // utilities.
    return new PassengersInfoValidator(identityFormValidatorUtils, validationUtils);
  }
}
