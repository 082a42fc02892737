/*
 * Dagger factory for PassengersAndContactValidator, the class that receives an
 * IdentityFormValidatorUtils. On each get call, the stored provider is asked for the utils object,
 * and newInstance then constructs a fresh validator with it. The constructor is private, so
 * callers obtain the factory through create, and each create call returns a new factory.
 */
package com.quanorex.airShuttle.passengers.logic.utils;

import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory for {@link PassengersAndContactValidator} instances.
 */
public final class PassengersAndContactValidator_Factory implements Factory<PassengersAndContactValidator> {
    private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

    private PassengersAndContactValidator_Factory(
            Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
        this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    }

    @Override
    public PassengersAndContactValidator get() {
        // The dependency is resolved on every call, so whether validators share one utils object
        // depends on the provider's scope.
        return newInstance(identityFormValidatorUtilsProvider.get());
    }

    public static PassengersAndContactValidator_Factory create(Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
        return new PassengersAndContactValidator_Factory(identityFormValidatorUtilsProvider);
    }

    public static PassengersAndContactValidator newInstance(IdentityFormValidatorUtils identityFormValidatorUtils) {
        return new PassengersAndContactValidator(identityFormValidatorUtils);
    }
}
