/*
 * Dagger factory for FlightInfoViewModelBuilderHelper, which needs only LocalizationUtils. create
 * stores that provider. Each get obtains a LocalizationUtils from it and passes it to newInstance,
 * which constructs a fresh helper.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightInfoViewModelBuilderHelper_Factory implements Factory<FlightInfoViewModelBuilderHelper> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private FlightInfoViewModelBuilderHelper_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public FlightInfoViewModelBuilderHelper get() {
    // There is no caching here: two get calls give two helpers, though they may share one
    // LocalizationUtils if the provider returns the same one.
    return newInstance(localizationUtilsProvider.get());
  }

  public static FlightInfoViewModelBuilderHelper_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new FlightInfoViewModelBuilderHelper_Factory(localizationUtilsProvider);
  }

  public static FlightInfoViewModelBuilderHelper newInstance(LocalizationUtils localizationUtils) {
    return new FlightInfoViewModelBuilderHelper(localizationUtils);
  }
}
