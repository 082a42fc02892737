/*
 * Dagger factory for OrderItemsConverter: create keeps a DateTimeConverter provider, and every get
 * fetches a converter from it and passes it to newInstance, which calls the constructor.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderItemsConverter_Factory implements Factory<OrderItemsConverter> {
    private final Provider<DateTimeConverter> dateTimeConverterProvider;

    private OrderItemsConverter_Factory(Provider<DateTimeConverter> dateTimeConverterProvider) {
        this.dateTimeConverterProvider = dateTimeConverterProvider;
    }

    /**
     * The provider is queried on each call, so each new OrderItemsConverter gets whatever instance
     * that provider's scope yields.
     */
    @Override public OrderItemsConverter get() {
        return newInstance(dateTimeConverterProvider.get());
    }

    public static OrderItemsConverter_Factory create(
            Provider<DateTimeConverter> dateTimeConverterProvider) {
        return new OrderItemsConverter_Factory(dateTimeConverterProvider);
    }

    public static OrderItemsConverter newInstance(DateTimeConverter dateTimeConverter) {
        return new OrderItemsConverter(dateTimeConverter);
    }
}
