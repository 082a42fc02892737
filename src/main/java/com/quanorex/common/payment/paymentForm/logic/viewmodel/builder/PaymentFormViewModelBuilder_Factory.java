/*
 * Builds PaymentFormViewModelBuilder objects for Dagger from four providers: localization,
 * currency, date and booking trip info helpers. create and the constructor only store the
 * providers. Each get call takes one value from every provider, in parameter order, and passes
 * them to newInstance, which runs the builder constructor. Nothing is cached here, so whether
 * builders share helpers depends on how each provider is scoped.
 */
package com.quanorex.common.payment.paymentForm.logic.viewmodel.builder;

import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFormViewModelBuilder_Factory implements Factory<PaymentFormViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider;

  public PaymentFormViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.bookingTripInfoViewModelBuilderProvider = bookingTripInfoViewModelBuilderProvider;
  }

  @Override
  public PaymentFormViewModelBuilder get() {
    // Provider values are read at this call and not when the factory is built, so each provider's
    // scoping decides whether repeated builders get the same helper.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get(), dateUtilsProvider.get(), bookingTripInfoViewModelBuilderProvider.get());
  }

  public static PaymentFormViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider) {
    return new PaymentFormViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider, dateUtilsProvider, bookingTripInfoViewModelBuilderProvider);
  }

  /**
   * This static entry point lets a caller that already holds the four helpers build a builder
   * without providers; the argument order matches the constructor call below.
   */
  public static PaymentFormViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils, DateUtils dateUtils,
      BookingTripInfoViewModelBuilder bookingTripInfoViewModelBuilder) {
    return new PaymentFormViewModelBuilder(localizationUtils, currencyUtils, dateUtils, bookingTripInfoViewModelBuilder);
  }
}
