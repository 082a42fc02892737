/*
 * Supplies FlightSelectionViewModelBuilder instances to the dependency injector from four
 * providers, one per constructor argument. Each get() pulls a fresh value from every provider and
 * constructs a new builder, so this factory caches nothing.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightSelectionViewModelBuilder_Factory
    implements Factory<FlightSelectionViewModelBuilder> {
  private final Provider<SegmentInfoViewModelBuilder> segmentViewModelBuilderProvider;

  private final Provider<FlightLineViewModelBuilder> flightLineViewModelBuilderProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Private, so instances come only from create. The providers are stored as given and are not
   * called until get().
   */
  private FlightSelectionViewModelBuilder_Factory(
      Provider<SegmentInfoViewModelBuilder> segmentViewModelBuilderProvider,
      Provider<FlightLineViewModelBuilder> flightLineViewModelBuilderProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.segmentViewModelBuilderProvider = segmentViewModelBuilderProvider;
    this.flightLineViewModelBuilderProvider = flightLineViewModelBuilderProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Resolves the dependencies in constructor parameter order and delegates to newInstance.
   */
  @Override
  public FlightSelectionViewModelBuilder get() {
    return newInstance(
        segmentViewModelBuilderProvider.get(),
        flightLineViewModelBuilderProvider.get(),
        dateUtilsProvider.get(),
        localizationUtilsProvider.get());
  }

  /**
   * Static entry point the injector uses to wire this factory.
   */
  public static FlightSelectionViewModelBuilder_Factory create(
      Provider<SegmentInfoViewModelBuilder> segmentViewModelBuilderProvider,
      Provider<FlightLineViewModelBuilder> flightLineViewModelBuilderProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new FlightSelectionViewModelBuilder_Factory(
        segmentViewModelBuilderProvider,
        flightLineViewModelBuilderProvider,
        dateUtilsProvider,
        localizationUtilsProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, skipping the providers.
   */
  public static FlightSelectionViewModelBuilder newInstance(
      SegmentInfoViewModelBuilder segmentViewModelBuilder,
      FlightLineViewModelBuilder flightLineViewModelBuilder,
      DateUtils dateUtils,
      LocalizationUtils localizationUtils) {
    return new FlightSelectionViewModelBuilder(
        segmentViewModelBuilder, flightLineViewModelBuilder, dateUtils, localizationUtils);
  }
}
