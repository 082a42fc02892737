/*
 * Dagger factory for MMBSummaryViewModelBuilder, which depends on one FareSummaryViewModelBuilder.
 * create keeps the provider. get asks it for an instance and passes it to newInstance, which runs
 * the constructor, so each get yields a new builder.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MMBSummaryViewModelBuilder_Factory implements Factory<MMBSummaryViewModelBuilder> {
  private final Provider<FareSummaryViewModelBuilder> fareSummaryViewModelBuilderProvider;

  private MMBSummaryViewModelBuilder_Factory(
      Provider<FareSummaryViewModelBuilder> fareSummaryViewModelBuilderProvider) {
    this.fareSummaryViewModelBuilderProvider = fareSummaryViewModelBuilderProvider;
  }

  @Override
  public MMBSummaryViewModelBuilder get() {
    return newInstance(fareSummaryViewModelBuilderProvider.get());
  }

  public static MMBSummaryViewModelBuilder_Factory create(
      Provider<FareSummaryViewModelBuilder> fareSummaryViewModelBuilderProvider) {
    return new MMBSummaryViewModelBuilder_Factory(fareSummaryViewModelBuilderProvider);
  }

  /**
   * Can be called directly with an existing fare summary builder, skipping the provider.
   */
  public static MMBSummaryViewModelBuilder newInstance(
      FareSummaryViewModelBuilder fareSummaryViewModelBuilder) {
    return new MMBSummaryViewModelBuilder(fareSummaryViewModelBuilder);
  }
}
