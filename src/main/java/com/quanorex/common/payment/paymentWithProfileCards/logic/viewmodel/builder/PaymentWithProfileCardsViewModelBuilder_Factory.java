/*
 * Builds PaymentWithProfileCardsViewModelBuilder objects from four dependencies held as providers.
 * The constructor, or create() which just forwards to it, stores the providers. Each get() then
 * pulls one value from every provider and hands them to newInstance(), which calls the builder's
 * constructor. Nothing is cached here, so the providers passed in decide whether each builder gets
 * shared or fresh dependencies.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder;

import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWithProfileCardsViewModelBuilder_Factory implements Factory<PaymentWithProfileCardsViewModelBuilder> {
    private final Provider<LocalizationUtils> localizationUtilsProvider;

    private final Provider<CurrencyUtils> currencyUtilsProvider;

    private final Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider;

    private final Provider<DateUtils> dateUtilsProvider;

    public PaymentWithProfileCardsViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
                                                           Provider<CurrencyUtils> currencyUtilsProvider,
                                                           Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider,
                                                           Provider<DateUtils> dateUtilsProvider) {
        this.localizationUtilsProvider = localizationUtilsProvider;
        this.currencyUtilsProvider = currencyUtilsProvider;
        this.bookingTripInfoViewModelBuilderProvider = bookingTripInfoViewModelBuilderProvider;
        this.dateUtilsProvider = dateUtilsProvider;
    }

    @Override
    public PaymentWithProfileCardsViewModelBuilder get() {
        // Provider values are fetched in constructor-argument order on every call, and each call
        // returns a new builder. If a provider throws, the build stops before any builder exists.
        return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get(), bookingTripInfoViewModelBuilderProvider.get(), dateUtilsProvider.get());
    }

    public static PaymentWithProfileCardsViewModelBuilder_Factory create(
            Provider<LocalizationUtils> localizationUtilsProvider,
            Provider<CurrencyUtils> currencyUtilsProvider,
            Provider<BookingTripInfoViewModelBuilder> bookingTripInfoViewModelBuilderProvider,
            Provider<DateUtils> dateUtilsProvider) {
        return new PaymentWithProfileCardsViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider, bookingTripInfoViewModelBuilderProvider, dateUtilsProvider);
    }

    /**
     * Static entry point for callers that already hold the four dependencies. The argument order
     * must match the builder's constructor: localization, currency, trip-info builder, date.
     */
    public static PaymentWithProfileCardsViewModelBuilder newInstance(LocalizationUtils localizationUtils, CurrencyUtils currencyUtils, BookingTripInfoViewModelBuilder bookingTripInfoViewModelBuilder, DateUtils dateUtils) {
        return new PaymentWithProfileCardsViewModelBuilder(localizationUtils, currencyUtils, bookingTripInfoViewModelBuilder, dateUtils);
    }
}
