/*
 * Creates FormValidatorUtils for Dagger; it has no inputs, so create shares one factory while get
 * still returns a new validator on each call.
 */
package com.quanorex.core.utils;

import dagger.internal.Factory;

public final class FormValidatorUtils_Factory implements Factory<FormValidatorUtils> {
    @Override
    public FormValidatorUtils get() {
        return newInstance();
    }

    public static FormValidatorUtils_Factory create() {
        return FormValidatorUtils_Factory.InstanceHolder.INSTANCE;
    }

    public static FormValidatorUtils newInstance() {
        // Nothing is cached here, so each call yields a separate object.
        return new FormValidatorUtils();
    }

    private static final class InstanceHolder {
        private static final FormValidatorUtils_Factory INSTANCE =
                new FormValidatorUtils_Factory();
    }
}
