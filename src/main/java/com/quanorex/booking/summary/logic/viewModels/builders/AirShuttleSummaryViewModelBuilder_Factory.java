/*
 * Dagger factory for AirShuttleSummaryViewModelBuilder, which has a single dependency. create
 * keeps the FareSummaryViewModelBuilder provider. Each get asks it for an instance and passes it
 * to newInstance, which calls the builder's constructor, so every get returns a new builder.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleSummaryViewModelBuilder_Factory implements Factory<AirShuttleSummaryViewModelBuilder> {
  private final Provider<FareSummaryViewModelBuilder> fareSummaryViewModelBuilderProvider;

  /**
   * Private; instances come from create.
   */
  private AirShuttleSummaryViewModelBuilder_Factory(
      Provider<FareSummaryViewModelBuilder> fareSummaryViewModelBuilderProvider) {
    this.fareSummaryViewModelBuilderProvider = fareSummaryViewModelBuilderProvider;
  }

  @Override
  public AirShuttleSummaryViewModelBuilder get() {
    return newInstance(fareSummaryViewModelBuilderProvider.get());
  }

  public static AirShuttleSummaryViewModelBuilder_Factory create(
      Provider<FareSummaryViewModelBuilder> fareSummaryViewModelBuilderProvider) {
    return new AirShuttleSummaryViewModelBuilder_Factory(fareSummaryViewModelBuilderProvider);
  }

  /**
   * Direct route when the dependency is already available.
   */
  public static AirShuttleSummaryViewModelBuilder newInstance(
      FareSummaryViewModelBuilder fareSummaryViewModelBuilder) {
    return new AirShuttleSummaryViewModelBuilder(fareSummaryViewModelBuilder);
  }
}
