/*
 * Provides EncodingUtils to Dagger with one shared factory instance and no dependencies; every get
 * call returns a fresh EncodingUtils via newInstance.
 */
package com.quanorex.core.utils;

import dagger.internal.Factory;

public final class EncodingUtils_Factory implements Factory<EncodingUtils> {
    @Override
    public EncodingUtils get() {
        return newInstance();
    }

    public static EncodingUtils_Factory create() {
        return EncodingUtils_Factory.InstanceHolder.INSTANCE;
    }

    public static EncodingUtils newInstance() {
        return new EncodingUtils();
    }

    /**
     * Lazy holder: INSTANCE is built on first use of create.
     */
    private static final class InstanceHolder {
        private static final EncodingUtils_Factory INSTANCE =
                new EncodingUtils_Factory();
    }
}
