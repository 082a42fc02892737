/*
 * Supplies ApiDocumentValidator objects to Dagger: get reads a ValidationUtils from the provider
 * held since construction and forwards it to newInstance, which calls the constructor.
 */
package com.quanorex.checkin.apis.logic.validators;

import com.quanorex.android.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiDocumentValidator_Factory implements Factory<ApiDocumentValidator> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  public ApiDocumentValidator_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public ApiDocumentValidator get() {
    return newInstance(validationUtilsProvider.get());
  }

  /**
   * Only stores the provider; nothing is read from it until get is called.
   */
  public static ApiDocumentValidator_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new ApiDocumentValidator_Factory(validationUtilsProvider);
  }

  public static ApiDocumentValidator newInstance(ValidationUtils validationUtils) {
    return new ApiDocumentValidator(validationUtils);
  }
}
