/*
 * Dagger factory that creates a new RequiredFieldsConverter on every get through newInstance;
 * create gives back one factory instance from the lazily initialized holder, and the class's
 * @Singleton scope is not applied here.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;

public final class RequiredFieldsConverter_Factory implements Factory<RequiredFieldsConverter> {
    @Override public RequiredFieldsConverter get() {
        return newInstance();
    }

    public static RequiredFieldsConverter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RequiredFieldsConverter newInstance() {
        return new RequiredFieldsConverter();
    }

    private static final class InstanceHolder {
        static final RequiredFieldsConverter_Factory INSTANCE = new RequiredFieldsConverter_Factory();
    }
}
