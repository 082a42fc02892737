/*
 * Supplies DeviceDetails through Dagger's Factory interface; create hands back one shared factory,
 * but each get builds a new DeviceDetails.
 */
package com.quanorex.core.utils;

import dagger.internal.Factory;

public final class DeviceDetails_Factory implements Factory<DeviceDetails> {
    @Override
    public DeviceDetails get() {
        return newInstance();
    }

    public static DeviceDetails_Factory create() {
        return DeviceDetails_Factory.InstanceHolder.INSTANCE;
    }

    public static DeviceDetails newInstance() {
        return new DeviceDetails();
    }

    /**
     * The holder class defers building the shared factory until create first reads INSTANCE.
     */
    private static final class InstanceHolder {
        private static final DeviceDetails_Factory INSTANCE =
                new DeviceDetails_Factory();
    }
}
