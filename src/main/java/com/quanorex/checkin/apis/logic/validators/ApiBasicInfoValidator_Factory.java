/*
 * Supplies ApiBasicInfoValidator objects to Dagger by reading a ValidationUtils from the held
 * provider on each get and passing it to newInstance, which calls the constructor.
 */
package com.quanorex.checkin.apis.logic.validators;

import com.quanorex.android.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiBasicInfoValidator_Factory implements Factory<ApiBasicInfoValidator> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  public ApiBasicInfoValidator_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public ApiBasicInfoValidator get() {
    // Each call builds a new validator; only the ValidationUtils instance may be shared, depending
    // on what the provider returns.
    return newInstance(validationUtilsProvider.get());
  }

  public static ApiBasicInfoValidator_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new ApiBasicInfoValidator_Factory(validationUtilsProvider);
  }

  public static ApiBasicInfoValidator newInstance(ValidationUtils validationUtils) {
    return new ApiBasicInfoValidator(validationUtils);
  }
}
