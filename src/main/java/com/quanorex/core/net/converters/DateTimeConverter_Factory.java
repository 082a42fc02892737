/*
 * Dagger factory that returns a new DateTimeConverter on every get through newInstance, while
 * create always returns the single factory instance kept in the lazily initialized nested holder
 * class.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;

public final class DateTimeConverter_Factory implements Factory<DateTimeConverter> {
    @Override public DateTimeConverter get() {
        return newInstance();
    }

    public static DateTimeConverter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DateTimeConverter newInstance() {
        return new DateTimeConverter();
    }

    private static final class InstanceHolder {
        static final DateTimeConverter_Factory INSTANCE = new DateTimeConverter_Factory();
    }
}
