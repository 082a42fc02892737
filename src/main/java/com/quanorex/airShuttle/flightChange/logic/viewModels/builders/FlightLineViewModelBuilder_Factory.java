/*
 * Supplies FlightLineViewModelBuilder instances by holding providers for DateUtils and
 * LocalizationUtils. Each get call pulls a value from both providers and hands them to
 * newInstance, so a new builder is made every time. The constructor is private, so create wraps
 * the providers, and newInstance builds directly from dependencies that are already at hand.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightLineViewModelBuilder_Factory implements Factory<FlightLineViewModelBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private FlightLineViewModelBuilder_Factory(
      Provider<DateUtils> dateUtilsProvider, Provider<LocalizationUtils> localizationUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public FlightLineViewModelBuilder get() {
    return newInstance(dateUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static FlightLineViewModelBuilder_Factory create(
      Provider<DateUtils> dateUtilsProvider, Provider<LocalizationUtils> localizationUtilsProvider) {
    return new FlightLineViewModelBuilder_Factory(dateUtilsProvider, localizationUtilsProvider);
  }

  public static FlightLineViewModelBuilder newInstance(DateUtils dateUtils,
      LocalizationUtils localizationUtils) {
    return new FlightLineViewModelBuilder(dateUtils, localizationUtils);
  }
}
