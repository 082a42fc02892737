/*
 * Lets Dagger create AirShuttleSegmentDetailViewModelBuilder from four providers: the segment
 * builder, the trip segment builder, the check-in status builder and the localization utilities.
 * create stores the providers. get resolves all four on each call and passes them to newInstance,
 * which calls the @Inject constructor with the arguments in its parameter order.
 */
package com.quanorex.airShuttle.detail.logic.viewModels.builders;

import com.quanorex.airShuttle.common.logic.viewModels.builders.CheckinSegmentStatusViewModelBuilder;
import com.quanorex.airShuttle.common.logic.viewModels.builders.SegmentViewModelBuilder;
import com.quanorex.airShuttle.common.logic.viewModels.builders.TripSegmentViewModelBuilder;
import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleSegmentDetailViewModelBuilder_Factory implements Factory<AirShuttleSegmentDetailViewModelBuilder> {
  private final Provider<SegmentViewModelBuilder> segmentViewModelBuilderProvider;

  private final Provider<TripSegmentViewModelBuilder> tripSegmentViewModelBuilderProvider;

  private final Provider<CheckinSegmentStatusViewModelBuilder> checkinSegmentStatusViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * The constructor is private, so instances come only through create. The providers are stored
   * without being called, so nothing is resolved until get runs.
   */
  private AirShuttleSegmentDetailViewModelBuilder_Factory(Provider<SegmentViewModelBuilder> segmentViewModelBuilderProvider, Provider<TripSegmentViewModelBuilder> tripSegmentViewModelBuilderProvider, Provider<CheckinSegmentStatusViewModelBuilder> checkinSegmentStatusViewModelBuilderProvider, Provider<LocalizationUtils> localizationUtilsProvider) {
    this.segmentViewModelBuilderProvider = segmentViewModelBuilderProvider;
    this.tripSegmentViewModelBuilderProvider = tripSegmentViewModelBuilderProvider;
    this.checkinSegmentStatusViewModelBuilderProvider = checkinSegmentStatusViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public AirShuttleSegmentDetailViewModelBuilder get() {
    // Returns a new builder on every call, because newInstance always calls the constructor. The
    // four dependencies are shared or fresh depending on how their providers are scoped.
    return newInstance(segmentViewModelBuilderProvider.get(), tripSegmentViewModelBuilderProvider.get(), checkinSegmentStatusViewModelBuilderProvider.get(), localizationUtilsProvider.get());
  }

  public static AirShuttleSegmentDetailViewModelBuilder_Factory create(Provider<SegmentViewModelBuilder> segmentViewModelBuilderProvider, Provider<TripSegmentViewModelBuilder> tripSegmentViewModelBuilderProvider, Provider<CheckinSegmentStatusViewModelBuilder> checkinSegmentStatusViewModelBuilderProvider, Provider<LocalizationUtils> localizationUtilsProvider) {
    return new AirShuttleSegmentDetailViewModelBuilder_Factory(segmentViewModelBuilderProvider, tripSegmentViewModelBuilderProvider, checkinSegmentStatusViewModelBuilderProvider, localizationUtilsProvider);
  }

  /**
   * The argument order matches the builder constructor exactly. Adding or reordering a constructor
   * parameter requires the same change here, in get, in create and in the provider fields.
   */
  public static AirShuttleSegmentDetailViewModelBuilder newInstance(SegmentViewModelBuilder segmentViewModelBuilder, TripSegmentViewModelBuilder tripSegmentViewModelBuilder, CheckinSegmentStatusViewModelBuilder checkinSegmentStatusViewModelBuilder, LocalizationUtils localizationUtils) {
    return new AirShuttleSegmentDetailViewModelBuilder(segmentViewModelBuilder, tripSegmentViewModelBuilder, checkinSegmentStatusViewModelBuilder, localizationUtils);
  }
}
