/*
 * Builds UiPassengerFormValidation objects for Dagger: the factory holds a provider of
 * ValidationUtils, and each get pulls a value from it and passes it to newInstance, which calls
 * the constructor.
 */
package com.quanorex.android.presentation.screens.booking.passengers.mappers;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UiPassengerFormValidation_Factory implements Factory<UiPassengerFormValidation> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  private UiPassengerFormValidation_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public UiPassengerFormValidation get() {
    // The provider is read when get runs, not when the factory is built, so the ValidationUtils
    // used is whatever that binding supplies at that moment.
    return newInstance(validationUtilsProvider.get());
  }

  public static UiPassengerFormValidation_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new UiPassengerFormValidation_Factory(validationUtilsProvider);
  }

  public static UiPassengerFormValidation newInstance(ValidationUtils validationUtils) {
    return new UiPassengerFormValidation(validationUtils);
  }
}
