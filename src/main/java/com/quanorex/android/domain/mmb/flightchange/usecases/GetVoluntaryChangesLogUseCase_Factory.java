/*
 * Supplies GetVoluntaryChangesLogUseCase objects for Dagger from a FlightChangeOrderRepository
 * provider. create wraps the provider, and each get resolves it and passes the repository to
 * newInstance, which creates a new use case on every call.
 */
package com.quanorex.android.domain.mmb.flightchange.usecases;

import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetVoluntaryChangesLogUseCase_Factory implements Factory<GetVoluntaryChangesLogUseCase> {
    private final Provider<FlightChangeOrderRepository> flightChangeOrderRepositoryProvider;

    private GetVoluntaryChangesLogUseCase_Factory(Provider<FlightChangeOrderRepository> flightChangeOrderRepositoryProvider) {
        this.flightChangeOrderRepositoryProvider = flightChangeOrderRepositoryProvider;
    }

    @Override
    public GetVoluntaryChangesLogUseCase get() {
        // The repository is resolved at call time, so a provider that throws makes this call fail
        // before any use case is built.
        return newInstance(this.flightChangeOrderRepositoryProvider.get());
    }

    public static GetVoluntaryChangesLogUseCase_Factory create(Provider<FlightChangeOrderRepository> flightChangeOrderRepositoryProvider) {
        return new GetVoluntaryChangesLogUseCase_Factory(flightChangeOrderRepositoryProvider);
    }

    public static GetVoluntaryChangesLogUseCase newInstance(FlightChangeOrderRepository flightChangeOrderRepository) {
        return new GetVoluntaryChangesLogUseCase(flightChangeOrderRepository);
    }
}
