/*
 * Supplies GetReShopConditionsUseCase objects for Dagger, backed by a FlightChangeOrderRepository
 * provider. create builds the factory, and each get resolves the provider and passes the
 * repository to newInstance, which constructs a fresh use case on every call.
 */
package com.quanorex.android.domain.mmb.flightchange.usecases;

import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetReShopConditionsUseCase_Factory implements Factory<GetReShopConditionsUseCase> {
    private final Provider<FlightChangeOrderRepository> flightChangeOrderRepositoryProvider;

    private GetReShopConditionsUseCase_Factory(Provider<FlightChangeOrderRepository> flightChangeOrderRepositoryProvider) {
        this.flightChangeOrderRepositoryProvider = flightChangeOrderRepositoryProvider;
    }

    @Override
    public GetReShopConditionsUseCase get() {
        // The repository is fetched on every call rather than captured once, so get uses whatever
        // the provider returns at that time.
        return newInstance(this.flightChangeOrderRepositoryProvider.get());
    }

    public static GetReShopConditionsUseCase_Factory create(Provider<FlightChangeOrderRepository> flightChangeOrderRepositoryProvider) {
        return new GetReShopConditionsUseCase_Factory(flightChangeOrderRepositoryProvider);
    }

    /**
     * Used by get, and also usable on its own when the repository is already at hand.
     */
    public static GetReShopConditionsUseCase newInstance(FlightChangeOrderRepository flightChangeOrderRepository) {
        return new GetReShopConditionsUseCase(flightChangeOrderRepository);
    }
}
