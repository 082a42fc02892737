/*
 * Dagger factory for SegmentViewModelBuilder that keeps one Provider for each constructor
 * dependency. get asks every provider for a value and passes the five results to newInstance, so
 * each call yields a new builder. create only stores the providers, and newInstance builds
 * straight from ready instances.
 */
package com.quanorex.airShuttle.common.logic.viewModels.builders;

import com.quanorex.airShuttle.common.logic.models.AvailableActionsForSegmentHelper;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.summary.logic.viewModels.builders.FlightInfoViewModelBuilderHelper;
import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SegmentViewModelBuilder_Factory implements Factory<SegmentViewModelBuilder> {
  /**
   * Supplies the segment info builder that every build path of SegmentViewModelBuilder calls
   * first.
   */
  private final Provider<SegmentInfoViewModelBuilder> segmentInfoViewModelBuilderProvider;

  /**
   * Supplies the status builder used for full check-in segments.
   */
  private final Provider<CheckinSegmentStatusViewModelBuilder> checkinSegmentStatusViewModelBuilderProvider;

  /**
   * Supplies the helper that gives flight number, aircraft and operator text on the
   * change-confirmation path.
   */
  private final Provider<FlightInfoViewModelBuilderHelper> flightInfoViewModelBuilderHelperProvider;

  /**
   * Supplies the helper that turns a check-in segment into its AvailableActions.
   */
  private final Provider<AvailableActionsForSegmentHelper> availableActionsForSegmentHelperProvider;

  /**
   * Supplies LocalizationUtils, handed to the builder's constructor.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Private, so instances come only through create.
   */
  private SegmentViewModelBuilder_Factory(
      Provider<SegmentInfoViewModelBuilder> segmentInfoViewModelBuilderProvider,
      Provider<CheckinSegmentStatusViewModelBuilder> checkinSegmentStatusViewModelBuilderProvider,
      Provider<FlightInfoViewModelBuilderHelper> flightInfoViewModelBuilderHelperProvider,
      Provider<AvailableActionsForSegmentHelper> availableActionsForSegmentHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.segmentInfoViewModelBuilderProvider = segmentInfoViewModelBuilderProvider;
    this.checkinSegmentStatusViewModelBuilderProvider = checkinSegmentStatusViewModelBuilderProvider;
    this.flightInfoViewModelBuilderHelperProvider = flightInfoViewModelBuilderHelperProvider;
    this.availableActionsForSegmentHelperProvider = availableActionsForSegmentHelperProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public SegmentViewModelBuilder get() {
    // Providers are queried in constructor order and asked again on every get, so whether builders
    // share dependencies depends on the providers given to create.
    return newInstance(
        segmentInfoViewModelBuilderProvider.get(),
        checkinSegmentStatusViewModelBuilderProvider.get(),
        flightInfoViewModelBuilderHelperProvider.get(),
        availableActionsForSegmentHelperProvider.get(),
        localizationUtilsProvider.get());
  }

  /**
   * Stores the five providers without calling them; nothing is built until get.
   */
  public static SegmentViewModelBuilder_Factory create(
      Provider<SegmentInfoViewModelBuilder> segmentInfoViewModelBuilderProvider,
      Provider<CheckinSegmentStatusViewModelBuilder> checkinSegmentStatusViewModelBuilderProvider,
      Provider<FlightInfoViewModelBuilderHelper> flightInfoViewModelBuilderHelperProvider,
      Provider<AvailableActionsForSegmentHelper> availableActionsForSegmentHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new SegmentViewModelBuilder_Factory(segmentInfoViewModelBuilderProvider, checkinSegmentStatusViewModelBuilderProvider, flightInfoViewModelBuilderHelperProvider, availableActionsForSegmentHelperProvider, localizationUtilsProvider);
  }

  public static SegmentViewModelBuilder newInstance(
      SegmentInfoViewModelBuilder segmentInfoViewModelBuilder,
      CheckinSegmentStatusViewModelBuilder checkinSegmentStatusViewModelBuilder,
      FlightInfoViewModelBuilderHelper flightInfoViewModelBuilderHelper,
      AvailableActionsForSegmentHelper availableActionsForSegmentHelper,
      LocalizationUtils localizationUtils) {
    // Arguments go in the order of the SegmentViewModelBuilder constructor: segment info builder,
    // status builder, flight info helper, actions helper, localization.
    return new SegmentViewModelBuilder(segmentInfoViewModelBuilder, checkinSegmentStatusViewModelBuilder, flightInfoViewModelBuilderHelper, availableActionsForSegmentHelper, localizationUtils);
  }
}
