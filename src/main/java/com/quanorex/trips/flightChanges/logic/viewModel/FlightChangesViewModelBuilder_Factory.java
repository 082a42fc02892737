/*
 * Supplies FlightChangesViewModelBuilder to Dagger from a DateUtils provider and a
 * LocalizationUtils provider. create stores both. Each get() reads them, date utilities first, and
 * passes the values to newInstance, which calls the builder constructor, so every get() yields a
 * new builder.
 */
package com.quanorex.trips.flightChanges.logic.viewModel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightChangesViewModelBuilder_Factory implements Factory<FlightChangesViewModelBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private FlightChangesViewModelBuilder_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public FlightChangesViewModelBuilder get() {
    return newInstance(dateUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static FlightChangesViewModelBuilder_Factory create(Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new FlightChangesViewModelBuilder_Factory(dateUtilsProvider, localizationUtilsProvider);
  }

  /**
   * Static so callers holding DateUtils and LocalizationUtils can build the builder directly. The
   * parameter order must match the builder's constructor.
   */
  public static FlightChangesViewModelBuilder newInstance(DateUtils dateUtils,
      LocalizationUtils localizationUtils) {
    return new FlightChangesViewModelBuilder(dateUtils, localizationUtils);
  }
}
