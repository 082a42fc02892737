/*
 * Builds LocalizationUtils for Dagger from a Context supplied by a provider; unlike the
 * dependency-free factories, create returns a new factory each time, holding that provider.
 */
package com.quanorex.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizationUtils_Factory implements Factory<LocalizationUtils> {
    private final Provider<Context> contextProvider;

    public LocalizationUtils_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalizationUtils get() {
        // The context is fetched from the provider on each get, not when the factory is created.
        return newInstance(contextProvider.get());
    }

    public static LocalizationUtils_Factory create(
            Provider<Context> contextProvider) {
        return new LocalizationUtils_Factory(contextProvider);
    }

    public static LocalizationUtils newInstance(Context context) {
        return new LocalizationUtils(context);
    }
}
