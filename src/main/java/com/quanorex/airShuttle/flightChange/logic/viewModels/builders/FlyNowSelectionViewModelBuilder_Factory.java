/*
 * Supplies FlyNowSelectionViewModelBuilder instances to the dependency injector. It keeps one
 * provider per constructor argument, and on each get() it resolves all three and constructs a new
 * builder. The provider order matches the builder constructor's parameters (flight line builder,
 * date utilities, segment builder) rather than its field order.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels.builders;

import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlyNowSelectionViewModelBuilder_Factory
    implements Factory<FlyNowSelectionViewModelBuilder> {
  private final Provider<FlightLineViewModelBuilder> flightLineViewModelBuilderProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<SegmentInfoViewModelBuilder> segmentViewModelBuilderProvider;

  /**
   * Private; callers obtain instances through create, and the providers are not invoked here.
   */
  private FlyNowSelectionViewModelBuilder_Factory(
      Provider<FlightLineViewModelBuilder> flightLineViewModelBuilderProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<SegmentInfoViewModelBuilder> segmentViewModelBuilderProvider) {
    this.flightLineViewModelBuilderProvider = flightLineViewModelBuilderProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.segmentViewModelBuilderProvider = segmentViewModelBuilderProvider;
  }

  /**
   * Each call produces a separate builder from freshly resolved dependencies.
   */
  @Override
  public FlyNowSelectionViewModelBuilder get() {
    return newInstance(
        flightLineViewModelBuilderProvider.get(),
        dateUtilsProvider.get(),
        segmentViewModelBuilderProvider.get());
  }

  /**
   * Static factory method used by the injector to wire this factory.
   */
  public static FlyNowSelectionViewModelBuilder_Factory create(
      Provider<FlightLineViewModelBuilder> flightLineViewModelBuilderProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<SegmentInfoViewModelBuilder> segmentViewModelBuilderProvider) {
    return new FlyNowSelectionViewModelBuilder_Factory(
        flightLineViewModelBuilderProvider, dateUtilsProvider, segmentViewModelBuilderProvider);
  }

  /**
   * Constructs a builder directly from resolved dependencies, bypassing the providers.
   */
  public static FlyNowSelectionViewModelBuilder newInstance(
      FlightLineViewModelBuilder flightLineViewModelBuilder,
      DateUtils dateUtils,
      SegmentInfoViewModelBuilder segmentViewModelBuilder) {
    return new FlyNowSelectionViewModelBuilder(
        flightLineViewModelBuilder, dateUtils, segmentViewModelBuilder);
  }
}
