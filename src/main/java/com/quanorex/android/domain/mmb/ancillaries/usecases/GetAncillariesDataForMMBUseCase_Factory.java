/*
 * Builds GetAncillariesDataForMMBUseCase objects for Dagger from three providers: one for the
 * ancillaries use case, one for the ancillary summary use case and one for the local import order
 * use case. Callers get the factory through create, because the constructor is private. Each get
 * call resolves all three providers again and passes the results, in that order, to newInstance,
 * which calls the use case constructor. Nothing is cached here, so every get returns a new object.
 */
package com.quanorex.android.domain.mmb.ancillaries.usecases;

import com.quanorex.android.domain.common.useCases.ancillary.GetAncillariesUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase;
import com.quanorex.android.domain.common.useCases.order.GetLocalImportOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAncillariesDataForMMBUseCase_Factory implements Factory<GetAncillariesDataForMMBUseCase> {
    private final Provider<GetAncillariesUseCase> getAncillariesUseCaseProvider;
    private final Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider;
    private final Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider;

    private GetAncillariesDataForMMBUseCase_Factory(Provider<GetAncillariesUseCase> getAncillariesUseCaseProvider, Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider, Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider) {
        this.getAncillariesUseCaseProvider = getAncillariesUseCaseProvider;
        this.getAncillarySummaryUseCaseProvider = getAncillarySummaryUseCaseProvider;
        this.getLocalImportOrderUseCaseProvider = getLocalImportOrderUseCaseProvider;
    }

    @Override
    public GetAncillariesDataForMMBUseCase get() {
        // The providers are resolved left to right in argument order, so a provider that throws
        // stops construction before the use case exists.
        return newInstance(this.getAncillariesUseCaseProvider.get(), this.getAncillarySummaryUseCaseProvider.get(), this.getLocalImportOrderUseCaseProvider.get());
    }

    public static GetAncillariesDataForMMBUseCase_Factory create(Provider<GetAncillariesUseCase> getAncillariesUseCaseProvider, Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider, Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider) {
        return new GetAncillariesDataForMMBUseCase_Factory(getAncillariesUseCaseProvider, getAncillarySummaryUseCaseProvider, getLocalImportOrderUseCaseProvider);
    }

    /**
     * Lets callers that already hold the three dependencies build the use case without going
     * through any provider.
     */
    public static GetAncillariesDataForMMBUseCase newInstance(GetAncillariesUseCase getAncillariesUseCase, GetAncillarySummaryUseCase getAncillarySummaryUseCase, GetLocalImportOrderUseCase getLocalImportOrderUseCase) {
        return new GetAncillariesDataForMMBUseCase(getAncillariesUseCase, getAncillarySummaryUseCase, getLocalImportOrderUseCase);
    }
}
