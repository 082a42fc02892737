/*
 * Dagger factory that builds a fresh AvailableDiscountConverter on each get call by way of
 * newInstance and its no-argument constructor.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;

public final class AvailableDiscountConverter_Factory implements Factory<AvailableDiscountConverter> {
    @Override public AvailableDiscountConverter get() {
        return newInstance();
    }

    public static AvailableDiscountConverter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AvailableDiscountConverter newInstance() {
        return new AvailableDiscountConverter();
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE only when create first touches it, so no locking
     * is needed.
     */
    private static final class InstanceHolder {
        static final AvailableDiscountConverter_Factory INSTANCE = new AvailableDiscountConverter_Factory();
    }
}
