/*
 * Provides ValidationErrorMessageComposer instances to the dependency injection graph. create
 * keeps a LocalizationUtils provider. get asks that provider for a value each time and passes it
 * to newInstance, which calls the constructor directly.
 */
package com.quanorex.booking.passengers.logic.utils;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ValidationErrorMessageComposer_Factory implements Factory<ValidationErrorMessageComposer> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private ValidationErrorMessageComposer_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public ValidationErrorMessageComposer get() {
    // Each call builds a new composer; this factory keeps no cached instance.
    return newInstance(localizationUtilsProvider.get());
  }

  public static ValidationErrorMessageComposer_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new ValidationErrorMessageComposer_Factory(localizationUtilsProvider);
  }

  public static ValidationErrorMessageComposer newInstance(LocalizationUtils localizationUtils) {
    return new ValidationErrorMessageComposer(localizationUtils);
  }
}
