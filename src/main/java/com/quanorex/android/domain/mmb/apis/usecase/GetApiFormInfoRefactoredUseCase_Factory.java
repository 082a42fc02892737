/*
 * Builds GetApiFormInfoRefactoredUseCase objects for Dagger from four providers: passenger
 * security info, countries, phone codes and travel documents. The factory comes from create, and
 * each get resolves the four providers and passes their results to newInstance. newInstance
 * forwards them to the use case constructor. Nothing is cached, so each get yields a fresh use
 * case.
 */
package com.quanorex.android.domain.mmb.apis.usecase;

import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase;
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase;
import com.quanorex.android.domain.user.traveldocuments.usecase.GetTravelDocumentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetApiFormInfoRefactoredUseCase_Factory implements Factory<GetApiFormInfoRefactoredUseCase> {
    /**
     * The fields are declared in a different order from the constructor parameters. The order that
     * decides argument positions is the constructor's, which starts with the passenger security
     * info provider.
     */
    private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;
    private final Provider<GetPassengerSecurityInfoRefactoredUseCase> getPassengerSecurityInfoRefactoredUseCaseProvider;
    private final Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider;
    private final Provider<GetTravelDocumentsUseCase> getTravelDocumentUseCaseProvider;

    private GetApiFormInfoRefactoredUseCase_Factory(Provider<GetPassengerSecurityInfoRefactoredUseCase> getPassengerSecurityInfoRefactoredUseCaseProvider, Provider<GetCountriesUseCase> getCountriesUseCaseProvider, Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider, Provider<GetTravelDocumentsUseCase> getTravelDocumentUseCaseProvider) {
        this.getPassengerSecurityInfoRefactoredUseCaseProvider = getPassengerSecurityInfoRefactoredUseCaseProvider;
        this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
        this.getPhoneCodesUseCaseProvider = getPhoneCodesUseCaseProvider;
        this.getTravelDocumentUseCaseProvider = getTravelDocumentUseCaseProvider;
    }

    @Override
    public GetApiFormInfoRefactoredUseCase get() {
        // The providers are resolved left to right in the order security info, countries, phone
        // codes, travel documents, so a provider that fails stops the call before the later ones
        // are queried.
        return newInstance(this.getPassengerSecurityInfoRefactoredUseCaseProvider.get(), this.getCountriesUseCaseProvider.get(), this.getPhoneCodesUseCaseProvider.get(), this.getTravelDocumentUseCaseProvider.get());
    }

    /**
     * This is the only way to obtain the factory, since the constructor is private, and the
     * providers are stored as given.
     */
    public static GetApiFormInfoRefactoredUseCase_Factory create(Provider<GetPassengerSecurityInfoRefactoredUseCase> getPassengerSecurityInfoRefactoredUseCaseProvider, Provider<GetCountriesUseCase> getCountriesUseCaseProvider, Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider, Provider<GetTravelDocumentsUseCase> getTravelDocumentUseCaseProvider) {
        return new GetApiFormInfoRefactoredUseCase_Factory(getPassengerSecurityInfoRefactoredUseCaseProvider, getCountriesUseCaseProvider, getPhoneCodesUseCaseProvider, getTravelDocumentUseCaseProvider);
    }

    /**
     * Builds the use case directly from dependencies that are already resolved, bypassing the
     * providers.
     */
    public static GetApiFormInfoRefactoredUseCase newInstance(GetPassengerSecurityInfoRefactoredUseCase getPassengerSecurityInfoRefactoredUseCase, GetCountriesUseCase getCountriesUseCase, GetPhoneCodesUseCase getPhoneCodesUseCase, GetTravelDocumentsUseCase getTravelDocumentsUseCase) {
        return new GetApiFormInfoRefactoredUseCase(getPassengerSecurityInfoRefactoredUseCase, getCountriesUseCase, getPhoneCodesUseCase, getTravelDocumentsUseCase);
    }
}
