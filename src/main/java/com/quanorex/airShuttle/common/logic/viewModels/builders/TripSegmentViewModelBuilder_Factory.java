/*
 * Dagger factory that builds a TripSegmentViewModelBuilder from four providers, one per
 * constructor argument. create wraps the providers in a factory and is the only way to get one,
 * because the constructor is private. On every call, get asks each provider for a value and hands
 * the values to newInstance, which calls the injected constructor directly. Whether a call yields
 * a fresh or a shared dependency depends on each provider, not on this class.
 */
package com.quanorex.airShuttle.common.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.summary.logic.viewModels.builders.FlightInfoViewModelBuilderHelper;
import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TripSegmentViewModelBuilder_Factory implements Factory<TripSegmentViewModelBuilder> {
  private final Provider<SegmentInfoViewModelBuilder> segmentInfoViewModelBuilderProvider;

  private final Provider<CheckinSegmentStatusViewModelBuilder> checkinSegmentStatusViewModelBuilderProvider;

  private final Provider<FlightInfoViewModelBuilderHelper> flightInfoViewModelBuilderHelperProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private TripSegmentViewModelBuilder_Factory(
      Provider<SegmentInfoViewModelBuilder> segmentInfoViewModelBuilderProvider,
      Provider<CheckinSegmentStatusViewModelBuilder> checkinSegmentStatusViewModelBuilderProvider,
      Provider<FlightInfoViewModelBuilderHelper> flightInfoViewModelBuilderHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.segmentInfoViewModelBuilderProvider = segmentInfoViewModelBuilderProvider;
    this.checkinSegmentStatusViewModelBuilderProvider = checkinSegmentStatusViewModelBuilderProvider;
    this.flightInfoViewModelBuilderHelperProvider = flightInfoViewModelBuilderHelperProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Each call builds a new TripSegmentViewModelBuilder. The four provider get() calls run in
   * constructor argument order.
   */
  @Override
  public TripSegmentViewModelBuilder get() {
    return newInstance(segmentInfoViewModelBuilderProvider.get(), checkinSegmentStatusViewModelBuilderProvider.get(), flightInfoViewModelBuilderHelperProvider.get(), localizationUtilsProvider.get());
  }

  public static TripSegmentViewModelBuilder_Factory create(
      Provider<SegmentInfoViewModelBuilder> segmentInfoViewModelBuilderProvider,
      Provider<CheckinSegmentStatusViewModelBuilder> checkinSegmentStatusViewModelBuilderProvider,
      Provider<FlightInfoViewModelBuilderHelper> flightInfoViewModelBuilderHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new TripSegmentViewModelBuilder_Factory(segmentInfoViewModelBuilderProvider, checkinSegmentStatusViewModelBuilderProvider, flightInfoViewModelBuilderHelperProvider, localizationUtilsProvider);
  }

  /**
   * Static entry point that bypasses providers, for when the four dependencies are already at
   * hand. The arguments go straight to the constructor in the same order.
   */
  public static TripSegmentViewModelBuilder newInstance(
      SegmentInfoViewModelBuilder segmentInfoViewModelBuilder,
      CheckinSegmentStatusViewModelBuilder checkinSegmentStatusViewModelBuilder,
      FlightInfoViewModelBuilderHelper flightInfoViewModelBuilderHelper,
      LocalizationUtils localizationUtils) {
    return new TripSegmentViewModelBuilder(segmentInfoViewModelBuilder, checkinSegmentStatusViewModelBuilder, flightInfoViewModelBuilderHelper, localizationUtils);
  }
}
