/*
 * Supplies PassengersAndContactStateUpdater instances to Dagger; the updater takes no
 * dependencies. Each get call constructs a new updater, while create always returns the single
 * factory kept in the enum holder.
 */
package com.quanorex.airShuttle.passengers.logic.utils;

import dagger.internal.Factory;

/**
 * Factory for {@link PassengersAndContactStateUpdater}.
 */
public final class PassengersAndContactStateUpdater_Factory implements Factory<PassengersAndContactStateUpdater> {
    
    /**
     * The factory is initialized on the holder's first use and is shared by every caller of
     * create.
     */
    private enum InstanceHolder {
        INSTANCE;

        private final PassengersAndContactStateUpdater_Factory value = new PassengersAndContactStateUpdater_Factory();
    }

    @Override
    public PassengersAndContactStateUpdater get() {
        return newInstance();
    }

    public static PassengersAndContactStateUpdater_Factory create() {
        return InstanceHolder.INSTANCE.value;
    }

    public static PassengersAndContactStateUpdater newInstance() {
        return new PassengersAndContactStateUpdater();
    }
}
