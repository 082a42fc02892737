/*
 * Supplies MobiAvailabilityURLCreator instances to Dagger. create stores a LocalizationUtils
 * provider, and each get reads it and passes the value to newInstance for construction.
 */
package com.quanorex.booking.search.logic.utils;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MobiAvailabilityURLCreator_Factory
    implements
        Factory<MobiAvailabilityURLCreator> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private MobiAvailabilityURLCreator_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public MobiAvailabilityURLCreator get() {
    // Nothing is cached, so two get calls yield two distinct creators; they share one
    // LocalizationUtils only if the graph scopes it that way.
    return newInstance(localizationUtilsProvider.get());
  }

  public static MobiAvailabilityURLCreator_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new MobiAvailabilityURLCreator_Factory(localizationUtilsProvider);
  }

  public static MobiAvailabilityURLCreator newInstance(LocalizationUtils localizationUtils) {
    return new MobiAvailabilityURLCreator(localizationUtils);
  }
}
