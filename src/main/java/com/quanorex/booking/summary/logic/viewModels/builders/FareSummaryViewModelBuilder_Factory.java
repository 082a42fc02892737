/*
 * Dagger factory for FareSummaryViewModelBuilder, whose only dependency is a
 * FareConditionViewModelBuilder. create stores the provider. get draws one condition builder from
 * it and hands it to newInstance, which constructs a new FareSummaryViewModelBuilder on every
 * call.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import com.quanorex.common.fare.builders.FareConditionViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FareSummaryViewModelBuilder_Factory implements Factory<FareSummaryViewModelBuilder> {
  private final Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider;

  private FareSummaryViewModelBuilder_Factory(
      Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider) {
    this.fareConditionViewModelBuilderProvider = fareConditionViewModelBuilderProvider;
  }

  @Override
  public FareSummaryViewModelBuilder get() {
    // The provider decides whether the condition builder is shared between builders; this factory
    // adds no caching.
    return newInstance(fareConditionViewModelBuilderProvider.get());
  }

  public static FareSummaryViewModelBuilder_Factory create(
      Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider) {
    return new FareSummaryViewModelBuilder_Factory(fareConditionViewModelBuilderProvider);
  }

  public static FareSummaryViewModelBuilder newInstance(
      FareConditionViewModelBuilder fareConditionViewModelBuilder) {
    return new FareSummaryViewModelBuilder(fareConditionViewModelBuilder);
  }
}
