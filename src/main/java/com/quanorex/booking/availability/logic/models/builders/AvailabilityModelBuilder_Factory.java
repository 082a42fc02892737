/*
 * Dagger factory for AvailabilityModelBuilder. It stores providers for the two builders it needs,
 * and each get() resolves both and passes them to newInstance, which calls the constructor.
 */
package com.quanorex.booking.availability.logic.models.builders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityModelBuilder_Factory implements Factory<AvailabilityModelBuilder> {
  private final Provider<CabinColumnsBuilder> cabinColumnsBuilderProvider;

  private final Provider<AvailabilityLinesBuilder> availabilityLinesBuilderProvider;

  public AvailabilityModelBuilder_Factory(
      Provider<CabinColumnsBuilder> cabinColumnsBuilderProvider,
      Provider<AvailabilityLinesBuilder> availabilityLinesBuilderProvider) {
    this.cabinColumnsBuilderProvider = cabinColumnsBuilderProvider;
    this.availabilityLinesBuilderProvider = availabilityLinesBuilderProvider;
  }

  /**
   * Resolves both providers on every call, so each call yields a new AvailabilityModelBuilder;
   * whether the two inner builders are shared depends on the providers.
   */
  @Override
  public AvailabilityModelBuilder get() {
    return newInstance(cabinColumnsBuilderProvider.get(), availabilityLinesBuilderProvider.get());
  }

  /**
   * Each call returns a new factory around the given providers, and nothing is resolved until
   * get().
   */
  public static AvailabilityModelBuilder_Factory create(
      Provider<CabinColumnsBuilder> cabinColumnsBuilderProvider,
      Provider<AvailabilityLinesBuilder> availabilityLinesBuilderProvider) {
    return new AvailabilityModelBuilder_Factory(cabinColumnsBuilderProvider, availabilityLinesBuilderProvider);
  }

  /**
   * Builds the model builder directly from ready instances and bypasses the providers.
   */
  public static AvailabilityModelBuilder newInstance(CabinColumnsBuilder cabinColumnsBuilder,
      AvailabilityLinesBuilder availabilityLinesBuilder) {
    return new AvailabilityModelBuilder(cabinColumnsBuilder, availabilityLinesBuilder);
  }
}
