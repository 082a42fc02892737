/*
 * Supplies PassengerFormItemImageMapper instances to Dagger. The mapper takes no dependencies.
 * Every get call constructs a new mapper, while create always returns the one factory held in an
 * enum.
 */
package com.quanorex.airShuttle.passengers.logic.utils;

import dagger.internal.Factory;

/**
 * A factory for {@link PassengerFormItemImageMapper} instances.
 */
public final class PassengerFormItemImageMapper_Factory implements Factory<PassengerFormItemImageMapper> {

    /**
     * The enum's field is initialized when INSTANCE is first used, which gives one lazily created
     * factory under Java's class-initialization rules.
     */
    private enum InstanceHolder {
        INSTANCE;

        private final PassengerFormItemImageMapper_Factory value = new PassengerFormItemImageMapper_Factory();
    }

    @Override
    public PassengerFormItemImageMapper get() {
        return newInstance();
    }

    public static PassengerFormItemImageMapper_Factory create() {
        return InstanceHolder.INSTANCE.value;
    }

    public static PassengerFormItemImageMapper newInstance() {
        return new PassengerFormItemImageMapper();
    }
}
