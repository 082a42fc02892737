/*
 * Supplies ApiEmergencyContactValidator objects to Dagger: get reads a ValidationUtils from the
 * stored provider and forwards it to newInstance, which calls the constructor, so every get yields
 * a new validator.
 */
package com.quanorex.checkin.apis.logic.validators;

import com.quanorex.android.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiEmergencyContactValidator_Factory implements Factory<ApiEmergencyContactValidator> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  public ApiEmergencyContactValidator_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public ApiEmergencyContactValidator get() {
    return newInstance(validationUtilsProvider.get());
  }

  public static ApiEmergencyContactValidator_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new ApiEmergencyContactValidator_Factory(validationUtilsProvider);
  }

  /**
   * Same construction path as get, minus the provider lookup, for callers that already hold a
   * ValidationUtils.
   */
  public static ApiEmergencyContactValidator newInstance(ValidationUtils validationUtils) {
    return new ApiEmergencyContactValidator(validationUtils);
  }
}
