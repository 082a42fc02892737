/*
 * Creates NewFormValidatorUtils for Dagger, passing in a LocalizationUtils obtained from the
 * stored provider.
 */
package com.quanorex.core.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFormValidatorUtils_Factory implements Factory<NewFormValidatorUtils> {
    private final Provider<LocalizationUtils> localizationUtilsProvider;

    public NewFormValidatorUtils_Factory(
            Provider<LocalizationUtils> localizationUtilsProvider) {
        this.localizationUtilsProvider = localizationUtilsProvider;
    }

    @Override
    public NewFormValidatorUtils get() {
        // Each get asks the provider again, so whether validators share one LocalizationUtils
        // depends on how that provider is scoped.
        return newInstance(localizationUtilsProvider.get());
    }

    public static NewFormValidatorUtils_Factory create(
            Provider<LocalizationUtils> localizationUtilsProvider) {
        return new NewFormValidatorUtils_Factory(localizationUtilsProvider);
    }

    /**
     * Lets callers construct the validator with a LocalizationUtils they already hold.
     */
    public static NewFormValidatorUtils newInstance(LocalizationUtils localizationUtils) {
        return new NewFormValidatorUtils(localizationUtils);
    }
}
