/*
 * Dagger factory that supplies AirShuttleResultsTripsViewModelBuilder instances. create stores the
 * two providers, and each get call pulls current values from them and hands them to newInstance,
 * which runs the injected constructor. The factory caches nothing, so whether built instances
 * share dependencies depends on what the providers return.
 */
package com.quanorex.airShuttle.results.logic.viewModels.builders;

import com.quanorex.airShuttle.common.logic.viewModels.builders.TripSegmentViewModelBuilder;
import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleResultsTripsViewModelBuilder_Factory implements Factory<AirShuttleResultsTripsViewModelBuilder> {
  private final Provider<TripSegmentViewModelBuilder> tripSegmentViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private AirShuttleResultsTripsViewModelBuilder_Factory(
      Provider<TripSegmentViewModelBuilder> tripSegmentViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.tripSegmentViewModelBuilderProvider = tripSegmentViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public AirShuttleResultsTripsViewModelBuilder get() {
    // The providers are read in constructor parameter order, and every call builds a new builder.
    return newInstance(tripSegmentViewModelBuilderProvider.get(), localizationUtilsProvider.get());
  }

  public static AirShuttleResultsTripsViewModelBuilder_Factory create(
      Provider<TripSegmentViewModelBuilder> tripSegmentViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new AirShuttleResultsTripsViewModelBuilder_Factory(tripSegmentViewModelBuilderProvider, localizationUtilsProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static AirShuttleResultsTripsViewModelBuilder newInstance(
      TripSegmentViewModelBuilder tripSegmentViewModelBuilder,
      LocalizationUtils localizationUtils) {
    return new AirShuttleResultsTripsViewModelBuilder(tripSegmentViewModelBuilder, localizationUtils);
  }
}
