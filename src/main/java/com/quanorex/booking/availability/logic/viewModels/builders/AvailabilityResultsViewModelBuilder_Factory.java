/*
 * Supplies AvailabilityResultsViewModelBuilder instances to a Dagger graph by holding one Provider
 * for each constructor dependency. create stores the seven providers, and get asks each one for a
 * value at call time and passes the results to newInstance. newInstance then calls the constructor
 * with the same argument order. Whether the dependencies are shared or fresh depends only on the
 * providers given, since the factory keeps no builder of its own.
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so that the graph can request the builder by its type.
 */
public final class AvailabilityResultsViewModelBuilder_Factory implements Factory<AvailabilityResultsViewModelBuilder> {
  private final Provider<AvailabilityLineViewModelBuilder> availabilityLineViewModelBuilderProvider;

  private final Provider<CabinLabelViewModelBuilder> cabinLabelViewModelBuilderProvider;

  private final Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider;

  private final Provider<AvailabilityCalendarViewModelBuilder> calendarViewModelBuilderProvider;

  private final Provider<AvailabilityLayoutHelper> layoutHelperProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public AvailabilityResultsViewModelBuilder_Factory(
      Provider<AvailabilityLineViewModelBuilder> availabilityLineViewModelBuilderProvider,
      Provider<CabinLabelViewModelBuilder> cabinLabelViewModelBuilderProvider,
      Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider,
      Provider<AvailabilityCalendarViewModelBuilder> calendarViewModelBuilderProvider,
      Provider<AvailabilityLayoutHelper> layoutHelperProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.availabilityLineViewModelBuilderProvider = availabilityLineViewModelBuilderProvider;
    this.cabinLabelViewModelBuilderProvider = cabinLabelViewModelBuilderProvider;
    this.bookingTripInfoViewModelBuilderProvider = bookingTripInfoViewModelBuilderProvider;
    this.calendarViewModelBuilderProvider = calendarViewModelBuilderProvider;
    this.layoutHelperProvider = layoutHelperProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Each call invokes get on all seven providers in constructor order and creates a new builder;
   * nothing is cached, so two calls yield two distinct builder objects.
   */
  @Override
  public AvailabilityResultsViewModelBuilder get() {
    return newInstance(availabilityLineViewModelBuilderProvider.get(), cabinLabelViewModelBuilderProvider.get(), bookingTripInfoViewModelBuilderProvider.get(), calendarViewModelBuilderProvider.get(), layoutHelperProvider.get(), currencyUtilsProvider.get(), localizationUtilsProvider.get());
  }

  /**
   * Static wiring entry point, equivalent to the constructor; it keeps the providers by reference
   * and does not call any of them.
   */
  public static AvailabilityResultsViewModelBuilder_Factory create(
      Provider<AvailabilityLineViewModelBuilder> availabilityLineViewModelBuilderProvider,
      Provider<CabinLabelViewModelBuilder> cabinLabelViewModelBuilderProvider,
      Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider,
      Provider<AvailabilityCalendarViewModelBuilder> calendarViewModelBuilderProvider,
      Provider<AvailabilityLayoutHelper> layoutHelperProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new AvailabilityResultsViewModelBuilder_Factory(availabilityLineViewModelBuilderProvider, cabinLabelViewModelBuilderProvider, bookingTripInfoViewModelBuilderProvider, calendarViewModelBuilderProvider, layoutHelperProvider, currencyUtilsProvider, localizationUtilsProvider);
  }

  /**
   * Builds the builder straight from dependencies that are already in hand, skipping the
   * providers; the parameter order mirrors the builder's constructor.
   */
  public static AvailabilityResultsViewModelBuilder newInstance(
      AvailabilityLineViewModelBuilder availabilityLineViewModelBuilder,
      CabinLabelViewModelBuilder cabinLabelViewModelBuilder,
      BookingTripInfoViewModelBuilder bookingTripInfoViewModelBuilder,
      AvailabilityCalendarViewModelBuilder calendarViewModelBuilder,
      AvailabilityLayoutHelper layoutHelper, CurrencyUtils currencyUtils,
      LocalizationUtils localizationUtils) {
    return new AvailabilityResultsViewModelBuilder(availabilityLineViewModelBuilder, cabinLabelViewModelBuilder, bookingTripInfoViewModelBuilder, calendarViewModelBuilder, layoutHelper, currencyUtils, localizationUtils);
  }
}
