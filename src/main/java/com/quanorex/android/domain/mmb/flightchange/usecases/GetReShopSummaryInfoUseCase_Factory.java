/*
 * Supplies GetReShopSummaryInfoUseCase objects for Dagger from three providers: the flight change
 * availability repository, the payment conditions use case and the points summary use case.
 * Callers obtain the factory through create. Every get resolves all three providers and passes
 * their results, in that order, to newInstance, which calls the use case constructor. No result is
 * kept, so each get returns a new instance.
 */
package com.quanorex.android.domain.mmb.flightchange.usecases;

import com.quanorex.android.domain.common.useCases.points.GetPointsSummaryUseCase;
import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeAvailabilityRepository;
import com.quanorex.android.domain.payment.usecase.GetPaymentConditionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetReShopSummaryInfoUseCase_Factory implements Factory<GetReShopSummaryInfoUseCase> {
    private final Provider<FlightChangeAvailabilityRepository> availabilityRepositoryProvider;
    private final Provider<GetPaymentConditionsUseCase> getPaymentConditionsUseCaseProvider;
    private final Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider;

    private GetReShopSummaryInfoUseCase_Factory(Provider<FlightChangeAvailabilityRepository> availabilityRepositoryProvider, Provider<GetPaymentConditionsUseCase> getPaymentConditionsUseCaseProvider, Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider) {
        this.availabilityRepositoryProvider = availabilityRepositoryProvider;
        this.getPaymentConditionsUseCaseProvider = getPaymentConditionsUseCaseProvider;
        this.getPointsSummaryUseCaseProvider = getPointsSummaryUseCaseProvider;
    }

    @Override
    public GetReShopSummaryInfoUseCase get() {
        // The providers are queried left to right, and if one throws, the ones after it are never
        // queried.
        return newInstance(this.availabilityRepositoryProvider.get(), this.getPaymentConditionsUseCaseProvider.get(), this.getPointsSummaryUseCaseProvider.get());
    }

    /**
     * The parameter order matches the private constructor, so each provider is stored in the field
     * of the same name.
     */
    public static GetReShopSummaryInfoUseCase_Factory create(Provider<FlightChangeAvailabilityRepository> availabilityRepositoryProvider, Provider<GetPaymentConditionsUseCase> getPaymentConditionsUseCaseProvider, Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider) {
        return new GetReShopSummaryInfoUseCase_Factory(availabilityRepositoryProvider, getPaymentConditionsUseCaseProvider, getPointsSummaryUseCaseProvider);
    }

    /**
     * Builds the use case from dependencies that are already resolved, without touching any
     * provider.
     */
    public static GetReShopSummaryInfoUseCase newInstance(FlightChangeAvailabilityRepository flightChangeAvailabilityRepository, GetPaymentConditionsUseCase getPaymentConditionsUseCase, GetPointsSummaryUseCase getPointsSummaryUseCase) {
        return new GetReShopSummaryInfoUseCase(flightChangeAvailabilityRepository, getPaymentConditionsUseCase, getPointsSummaryUseCase);
    }
}
