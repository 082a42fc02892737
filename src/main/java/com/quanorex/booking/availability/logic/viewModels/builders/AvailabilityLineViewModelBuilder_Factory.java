/*
 * Dagger Factory for AvailabilityLineViewModelBuilder. It holds providers for the slice-info and
 * offer view model builders and wires them into a new line builder on each get().
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityLineViewModelBuilder_Factory implements Factory<AvailabilityLineViewModelBuilder> {
  private final Provider<SliceInfoViewModelBuilder> sliceInfoViewModelBuilderProvider;

  private final Provider<OfferViewModelBuilder> offerViewModelBuilderProvider;

  public AvailabilityLineViewModelBuilder_Factory(
      Provider<SliceInfoViewModelBuilder> sliceInfoViewModelBuilderProvider,
      Provider<OfferViewModelBuilder> offerViewModelBuilderProvider) {
    this.sliceInfoViewModelBuilderProvider = sliceInfoViewModelBuilderProvider;
    this.offerViewModelBuilderProvider = offerViewModelBuilderProvider;
  }

  @Override
  public AvailabilityLineViewModelBuilder get() {
    // Both providers are asked again on each call, so whether the two inner builders are shared or
    // new depends on how they are provided.
    return newInstance(sliceInfoViewModelBuilderProvider.get(), offerViewModelBuilderProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike SliceComparator_Factory, there is no shared
   * instance.
   */
  public static AvailabilityLineViewModelBuilder_Factory create(
      Provider<SliceInfoViewModelBuilder> sliceInfoViewModelBuilderProvider,
      Provider<OfferViewModelBuilder> offerViewModelBuilderProvider) {
    return new AvailabilityLineViewModelBuilder_Factory(sliceInfoViewModelBuilderProvider, offerViewModelBuilderProvider);
  }

  public static AvailabilityLineViewModelBuilder newInstance(
      SliceInfoViewModelBuilder sliceInfoViewModelBuilder,
      OfferViewModelBuilder offerViewModelBuilder) {
    return new AvailabilityLineViewModelBuilder(sliceInfoViewModelBuilder, offerViewModelBuilder);
  }
}
