/*
 * Dagger factory for ResultCKIViewModelBuilder with a single dependency. create wraps the
 * SegmentViewModelBuilder provider, and get asks that provider for a value on every call and
 * passes it to newInstance, which invokes the builder's constructor.
 */
package com.quanorex.airShuttle.results.logic.viewModels.builders;

import com.quanorex.airShuttle.common.logic.viewModels.builders.SegmentViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResultCKIViewModelBuilder_Factory implements Factory<ResultCKIViewModelBuilder> {
  private final Provider<SegmentViewModelBuilder> segmentViewModelBuilderProvider;

  private ResultCKIViewModelBuilder_Factory(
      Provider<SegmentViewModelBuilder> segmentViewModelBuilderProvider) {
    this.segmentViewModelBuilderProvider = segmentViewModelBuilderProvider;
  }

  @Override
  public ResultCKIViewModelBuilder get() {
    // Nothing is cached here, so a fresh builder is constructed per get call.
    return newInstance(segmentViewModelBuilderProvider.get());
  }

  public static ResultCKIViewModelBuilder_Factory create(
      Provider<SegmentViewModelBuilder> segmentViewModelBuilderProvider) {
    return new ResultCKIViewModelBuilder_Factory(segmentViewModelBuilderProvider);
  }

  public static ResultCKIViewModelBuilder newInstance(SegmentViewModelBuilder segmentViewModelBuilder) {
    return new ResultCKIViewModelBuilder(segmentViewModelBuilder);
  }
}
