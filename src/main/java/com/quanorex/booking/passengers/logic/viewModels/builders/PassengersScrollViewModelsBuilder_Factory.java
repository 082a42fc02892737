/*
 * Builds PassengersScrollViewModelsBuilder objects for Dagger from a single LocalizationUtils
 * provider. The create method stores the provider, get asks it for a value on every call, and
 * newInstance passes that value to the constructor. This builder is one of the three that
 * PassengersInfoViewModelBuilder_Factory takes as inputs.
 */
package com.quanorex.booking.passengers.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengersScrollViewModelsBuilder_Factory implements Factory<PassengersScrollViewModelsBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public PassengersScrollViewModelsBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public PassengersScrollViewModelsBuilder get() {
    // Each call returns a new builder. Only the LocalizationUtils object may be shared, and that
    // depends on the provider.
    return newInstance(localizationUtilsProvider.get());
  }

  public static PassengersScrollViewModelsBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new PassengersScrollViewModelsBuilder_Factory(localizationUtilsProvider);
  }

  public static PassengersScrollViewModelsBuilder newInstance(
      LocalizationUtils localizationUtils) {
    return new PassengersScrollViewModelsBuilder(localizationUtils);
  }
}
