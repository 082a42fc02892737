/*
 * Builds the booking summary view-model builder from three sub-builders: one for slices, one for
 * fares and one for trip information. Providers are stored at construction and resolved in that
 * fixed order inside get. newInstance passes those values straight to the builder's constructor,
 * so each get returns a new builder object. create and the constructor only store providers, while
 * newInstance lets a caller supply ready instances.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingSummaryViewModelBuilder_Factory implements Factory<BookingSummaryViewModelBuilder> {
  // The three providers are held unresolved; none is asked for a value until get runs.
  private final Provider<SliceSummaryViewModelBuilder> sliceSummaryViewModelBuilderProvider;

  private final Provider<FareSummaryViewModelBuilder> fareSummaryViewModelBuilderProvider;

  private final Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider;

  public BookingSummaryViewModelBuilder_Factory(
      Provider<SliceSummaryViewModelBuilder> sliceSummaryViewModelBuilderProvider,
      Provider<FareSummaryViewModelBuilder> fareSummaryViewModelBuilderProvider,
      Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider) {
    this.sliceSummaryViewModelBuilderProvider = sliceSummaryViewModelBuilderProvider;
    this.fareSummaryViewModelBuilderProvider = fareSummaryViewModelBuilderProvider;
    this.bookingTripInfoViewModelBuilderProvider = bookingTripInfoViewModelBuilderProvider;
  }

  // Each call asks all three providers again; if one throws, the exception surfaces here and no
  // builder is made.
  @Override
  public BookingSummaryViewModelBuilder get() {
    return newInstance(sliceSummaryViewModelBuilderProvider.get(), fareSummaryViewModelBuilderProvider.get(), bookingTripInfoViewModelBuilderProvider.get());
  }

  public static BookingSummaryViewModelBuilder_Factory create(
      Provider<SliceSummaryViewModelBuilder> sliceSummaryViewModelBuilderProvider,
      Provider<FareSummaryViewModelBuilder> fareSummaryViewModelBuilderProvider,
      Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider) {
    return new BookingSummaryViewModelBuilder_Factory(sliceSummaryViewModelBuilderProvider, fareSummaryViewModelBuilderProvider, bookingTripInfoViewModelBuilderProvider);
  }

  // Argument order mirrors the builder's constructor: slice, fare, then trip information.
  public static BookingSummaryViewModelBuilder newInstance(
      SliceSummaryViewModelBuilder sliceSummaryViewModelBuilder,
      FareSummaryViewModelBuilder fareSummaryViewModelBuilder,
      BookingTripInfoViewModelBuilder bookingTripInfoViewModelBuilder) {
    return new BookingSummaryViewModelBuilder(sliceSummaryViewModelBuilder, fareSummaryViewModelBuilder, bookingTripInfoViewModelBuilder);
  }
}
