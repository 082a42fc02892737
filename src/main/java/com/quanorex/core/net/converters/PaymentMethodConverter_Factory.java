/*
 * Dagger factory for PaymentMethodConverter: create wraps a LocalDateConverter provider, each get
 * draws one converter from it, and newInstance passes that to the PaymentMethodConverter
 * constructor.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentMethodConverter_Factory implements Factory<PaymentMethodConverter> {
    private final Provider<LocalDateConverter> localDateConverterProvider;

    private PaymentMethodConverter_Factory(Provider<LocalDateConverter> localDateConverterProvider) {
        this.localDateConverterProvider = localDateConverterProvider;
    }

    @Override public PaymentMethodConverter get() {
        return newInstance(localDateConverterProvider.get());
    }

    public static PaymentMethodConverter_Factory create(
            Provider<LocalDateConverter> localDateConverterProvider) {
        return new PaymentMethodConverter_Factory(localDateConverterProvider);
    }

    /**
     * Bypasses the provider entirely; get uses this same path after fetching its dependency.
     */
    public static PaymentMethodConverter newInstance(LocalDateConverter localDateConverter) {
        return new PaymentMethodConverter(localDateConverter);
    }
}
