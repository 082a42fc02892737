/*
 * Dagger factory for PutSecurityRequestBuilder: get and newInstance build a new builder on each
 * call, while create always returns one shared factory.
 */
package com.quanorex.checkin.requests.builders;

import dagger.internal.Factory;

public final class PutSecurityRequestBuilder_Factory implements Factory<PutSecurityRequestBuilder> {
    @Override
    public PutSecurityRequestBuilder get() {
        return newInstance();
    }

    public static PutSecurityRequestBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PutSecurityRequestBuilder newInstance() {
        return new PutSecurityRequestBuilder();
    }

    /**
     * This nested holder creates the shared factory on first use, through JVM class
     * initialization.
     */
    private static final class InstanceHolder {
        private static final PutSecurityRequestBuilder_Factory INSTANCE = new PutSecurityRequestBuilder_Factory();
    }
}
