/*
 * Dagger factory that creates a new FlightStatusConverter on each get through newInstance; create
 * returns one shared factory from the nested holder, which the JVM initializes lazily on first
 * access.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;

public final class FlightStatusConverter_Factory implements Factory<FlightStatusConverter> {
    @Override public FlightStatusConverter get() {
        return newInstance();
    }

    public static FlightStatusConverter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FlightStatusConverter newInstance() {
        return new FlightStatusConverter();
    }

    private static final class InstanceHolder {
        static final FlightStatusConverter_Factory INSTANCE = new FlightStatusConverter_Factory();
    }
}
