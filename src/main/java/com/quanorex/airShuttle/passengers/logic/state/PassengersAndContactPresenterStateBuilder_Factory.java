/*
 * Dagger factory that builds a PassengersAndContactPresenterStateBuilder from a provided
 * RetrieveOrderHelper. Each get call asks the provider for a helper and passes it to newInstance,
 * which constructs a new builder. The constructor is private, so the static create method is the
 * only way to obtain the factory.
 */
package com.quanorex.airShuttle.passengers.logic.state;

import com.quanorex.airShuttle.common.logic.utils.RetrieveOrderHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * @see PassengersAndContactPresenterStateBuilder
 */
public final class PassengersAndContactPresenterStateBuilder_Factory
        implements Factory<PassengersAndContactPresenterStateBuilder> {
    private final Provider<RetrieveOrderHelper> retrieveOrderHelperProvider;

    private PassengersAndContactPresenterStateBuilder_Factory(
            Provider<RetrieveOrderHelper> retrieveOrderHelperProvider) {
        this.retrieveOrderHelperProvider = retrieveOrderHelperProvider;
    }

    @Override
    public PassengersAndContactPresenterStateBuilder get() {
        // The helper is fetched at call time rather than when the factory is created, so the
        // provider's own scoping decides whether builders share one helper.
        return newInstance(retrieveOrderHelperProvider.get());
    }

    public static PassengersAndContactPresenterStateBuilder_Factory create(Provider<RetrieveOrderHelper> retrieveOrderHelperProvider) {
        return new PassengersAndContactPresenterStateBuilder_Factory(retrieveOrderHelperProvider);
    }

    public static PassengersAndContactPresenterStateBuilder newInstance(RetrieveOrderHelper retrieveOrderHelper) {
        return new PassengersAndContactPresenterStateBuilder(retrieveOrderHelper);
    }
}
