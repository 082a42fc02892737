/*
 * Supplies GetReShopAvailabilityUseCase objects for Dagger, built around a
 * FlightChangeAvailabilityRepository. The factory is made through create. Each get asks the stored
 * provider for the repository and hands it to newInstance, which constructs a new use case every
 * time.
 */
package com.quanorex.android.domain.mmb.flightchange.usecases;

import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeAvailabilityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetReShopAvailabilityUseCase_Factory implements Factory<GetReShopAvailabilityUseCase> {
    private final Provider<FlightChangeAvailabilityRepository> availabilityRepositoryProvider;

    private GetReShopAvailabilityUseCase_Factory(Provider<FlightChangeAvailabilityRepository> availabilityRepositoryProvider) {
        this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    }

    @Override
    public GetReShopAvailabilityUseCase get() {
        // If the provider throws, this call aborts and no use case is returned.
        return newInstance(this.availabilityRepositoryProvider.get());
    }

    public static GetReShopAvailabilityUseCase_Factory create(Provider<FlightChangeAvailabilityRepository> availabilityRepositoryProvider) {
        return new GetReShopAvailabilityUseCase_Factory(availabilityRepositoryProvider);
    }

    /**
     * Direct construction path for callers that already have the repository.
     */
    public static GetReShopAvailabilityUseCase newInstance(FlightChangeAvailabilityRepository flightChangeAvailabilityRepository) {
        return new GetReShopAvailabilityUseCase(flightChangeAvailabilityRepository);
    }
}
