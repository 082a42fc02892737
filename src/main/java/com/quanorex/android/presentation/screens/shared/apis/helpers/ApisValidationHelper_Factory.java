/*
 * Creates ApisValidationHelper objects from a ValidationUtils provider. create only keeps the
 * provider. Each get call resolves it and passes the result to newInstance, so each call returns a
 * separate helper, whatever the provider itself does with the ValidationUtils value.
 */
package com.quanorex.android.presentation.screens.shared.apis.helpers;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApisValidationHelper_Factory implements Factory<ApisValidationHelper> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  private ApisValidationHelper_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public ApisValidationHelper get() {
    // The dependency is fetched now, not when the factory was built.
    return newInstance(validationUtilsProvider.get());
  }

  public static ApisValidationHelper_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new ApisValidationHelper_Factory(validationUtilsProvider);
  }

  public static ApisValidationHelper newInstance(ValidationUtils validationUtils) {
    return new ApisValidationHelper(validationUtils);
  }
}
