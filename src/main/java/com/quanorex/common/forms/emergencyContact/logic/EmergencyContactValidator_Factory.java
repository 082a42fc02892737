/*
 * Supplies EmergencyContactValidator objects, whose only dependency is ValidationUtils. get() asks
 * the provider on every call and builds a new validator each time. newInstance instead takes a
 * ValidationUtils that has already been resolved.
 */
package com.quanorex.common.forms.emergencyContact.logic;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmergencyContactValidator_Factory implements Factory<EmergencyContactValidator> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  private EmergencyContactValidator_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  /**
   * A new validator per call, though the ValidationUtils inside may be shared if its provider is
   * scoped.
   */
  @Override
  public EmergencyContactValidator get() {
    return new EmergencyContactValidator(validationUtilsProvider.get());
  }

  public static EmergencyContactValidator_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new EmergencyContactValidator_Factory(validationUtilsProvider);
  }

  /** Proxies {@link EmergencyContactValidator#EmergencyContactValidator}. */
  public static EmergencyContactValidator newInstance(
      ValidationUtils validationUtils) {
    return new EmergencyContactValidator(validationUtils);
  }
}
