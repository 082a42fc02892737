/*
 * Dagger factory for EnrollmentRequestBuilder: create() returns one shared factory, while get()
 * and newInstance() each build a new builder.
 */
package com.quanorex.core.services.prlm.mbm.requests.builders;

import dagger.internal.Factory;

public final class EnrollmentRequestBuilder_Factory implements Factory<EnrollmentRequestBuilder> {
    @Override
    public EnrollmentRequestBuilder get() {
        return newInstance();
    }

    public static EnrollmentRequestBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EnrollmentRequestBuilder newInstance() {
        return new EnrollmentRequestBuilder();
    }

    /**
     * The holder class is initialised by the JVM on the first create() call, so the single factory
     * is created lazily and exactly once.
     */
    private static final class InstanceHolder {
        static final EnrollmentRequestBuilder_Factory INSTANCE = new EnrollmentRequestBuilder_Factory();
    }
}
