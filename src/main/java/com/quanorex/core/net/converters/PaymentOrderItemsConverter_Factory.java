/*
 * Dagger factory that returns a new PaymentOrderItemsConverter from each get call through
 * newInstance, while create returns one shared factory instance kept in a nested holder class that
 * the JVM loads lazily.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;

public final class PaymentOrderItemsConverter_Factory implements Factory<PaymentOrderItemsConverter> {
    @Override public PaymentOrderItemsConverter get() {
        return newInstance();
    }

    public static PaymentOrderItemsConverter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentOrderItemsConverter newInstance() {
        return new PaymentOrderItemsConverter();
    }

    private static final class InstanceHolder {
        static final PaymentOrderItemsConverter_Factory INSTANCE = new PaymentOrderItemsConverter_Factory();
    }
}
