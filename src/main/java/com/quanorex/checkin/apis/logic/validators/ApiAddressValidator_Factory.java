/*
 * Supplies ApiAddressValidator objects to Dagger: get takes a ValidationUtils from the stored
 * provider on each call and passes it to newInstance, which calls the constructor, while create
 * only wraps the provider.
 */
package com.quanorex.checkin.apis.logic.validators;

import com.quanorex.android.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiAddressValidator_Factory implements Factory<ApiAddressValidator> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  public ApiAddressValidator_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public ApiAddressValidator get() {
    return newInstance(validationUtilsProvider.get());
  }

  public static ApiAddressValidator_Factory create(Provider<ValidationUtils> validationUtilsProvider) {
    return new ApiAddressValidator_Factory(validationUtilsProvider);
  }

  /**
   * Usable without any factory, for example when a caller already holds a ValidationUtils
   * instance.
   */
  public static ApiAddressValidator newInstance(ValidationUtils validationUtils) {
    return new ApiAddressValidator(validationUtils);
  }
}
