/*
 * Supplies UiPassengerFormValidation to Dagger by passing a ValidationUtils from a provider into
 * CalculationModule.providesUiPassengerFormValidation. create binds the module and provider, and
 * each get call resolves ValidationUtils, builds through the static helper and rejects a null
 * result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengerFormValidation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalculationModule_ProvidesUiPassengerFormValidationFactory implements Factory<UiPassengerFormValidation> {
  private final CalculationModule module;

  /**
   * Kept as a provider so ValidationUtils is looked up only when get is called.
   */
  private final Provider<ValidationUtils> validationUtilsProvider;

  private CalculationModule_ProvidesUiPassengerFormValidationFactory(CalculationModule module,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.module = module;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public UiPassengerFormValidation get() {
    // Every call repeats the lookup and the module call, with no caching.
    return providesUiPassengerFormValidation(module, validationUtilsProvider.get());
  }

  public static CalculationModule_ProvidesUiPassengerFormValidationFactory create(
      CalculationModule module, Provider<ValidationUtils> validationUtilsProvider) {
    return new CalculationModule_ProvidesUiPassengerFormValidationFactory(module, validationUtilsProvider);
  }

  public static UiPassengerFormValidation providesUiPassengerFormValidation(
      CalculationModule instance, ValidationUtils validationUtils) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUiPassengerFormValidation(validationUtils));
  }
}
