/*
 * Supplies AncillaryConnectorImpl through one shared factory that holds no providers. Each get
 * call builds a new connector.
 */
package com.quanorex.common.helpers;

import dagger.internal.Factory;

public final class AncillaryConnectorImpl_Factory implements Factory<AncillaryConnectorImpl> {
    @Override
    public AncillaryConnectorImpl get() {
        return newInstance();
    }

    public static AncillaryConnectorImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AncillaryConnectorImpl newInstance() {
        return new AncillaryConnectorImpl();
    }

    /**
     * The holder class creates the shared factory lazily, only once create first touches it.
     */
    private static final class InstanceHolder {
        private static final AncillaryConnectorImpl_Factory INSTANCE = new AncillaryConnectorImpl_Factory();
    }
}
