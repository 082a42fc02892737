/*
 * Dagger Factory for AvailabilityCalendarViewModelBuilder. It keeps providers for the builder's
 * two dependencies and builds a new builder from them on each get().
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityCalendarViewModelBuilder_Factory implements Factory<AvailabilityCalendarViewModelBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public AvailabilityCalendarViewModelBuilder_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public AvailabilityCalendarViewModelBuilder get() {
    // Both providers are asked again on every call, date utils first, so whether the dependencies
    // are shared depends on how they are provided.
    return newInstance(dateUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static AvailabilityCalendarViewModelBuilder_Factory create(
      Provider<DateUtils> dateUtilsProvider, Provider<CurrencyUtils> currencyUtilsProvider) {
    return new AvailabilityCalendarViewModelBuilder_Factory(dateUtilsProvider, currencyUtilsProvider);
  }

  /**
   * Builds the builder straight from dependencies that are already resolved, without going through
   * the providers.
   */
  public static AvailabilityCalendarViewModelBuilder newInstance(DateUtils dateUtils,
      CurrencyUtils currencyUtils) {
    return new AvailabilityCalendarViewModelBuilder(dateUtils, currencyUtils);
  }
}
