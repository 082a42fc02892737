/*
 * Produces DisruptionContactValidator instances that depend only on ValidationUtils. Each get call
 * resolves that utility from its provider and passes it to the constructor through newInstance.
 */
package com.quanorex.common.forms.disruptionContact.logic;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DisruptionContactValidator_Factory implements Factory<DisruptionContactValidator> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  private DisruptionContactValidator_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public DisruptionContactValidator get() {
    // Nothing is cached here: each get yields a new validator, though the ValidationUtils it
    // receives may be shared if its provider is scoped.
    return newInstance(validationUtilsProvider.get());
  }

  public static DisruptionContactValidator_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new DisruptionContactValidator_Factory(validationUtilsProvider);
  }

  public static DisruptionContactValidator newInstance(ValidationUtils validationUtils) {
    return new DisruptionContactValidator(validationUtils);
  }
}
