/*
 * Dagger factory that produces a fresh LocalDateConverter per get call via newInstance, with
 * create handing out the single factory held in a lazily loaded nested holder class.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;

public final class LocalDateConverter_Factory implements Factory<LocalDateConverter> {
    @Override public LocalDateConverter get() {
        return newInstance();
    }

    public static LocalDateConverter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LocalDateConverter newInstance() {
        return new LocalDateConverter();
    }

    private static final class InstanceHolder {
        static final LocalDateConverter_Factory INSTANCE = new LocalDateConverter_Factory();
    }
}
