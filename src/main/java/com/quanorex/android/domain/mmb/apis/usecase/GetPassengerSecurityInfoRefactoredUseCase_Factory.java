/*
 * Supplies GetPassengerSecurityInfoRefactoredUseCase objects for Dagger from a single
 * SecurityRepository provider. create wraps the provider, and each get resolves it and passes the
 * repository to newInstance, so every call builds a new use case.
 */
package com.quanorex.android.domain.mmb.apis.usecase;

import com.quanorex.android.domain.common.repository.security.SecurityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPassengerSecurityInfoRefactoredUseCase_Factory implements Factory<GetPassengerSecurityInfoRefactoredUseCase> {
    private final Provider<SecurityRepository> securityRepositoryProvider;

    private GetPassengerSecurityInfoRefactoredUseCase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {
        this.securityRepositoryProvider = securityRepositoryProvider;
    }

    @Override
    public GetPassengerSecurityInfoRefactoredUseCase get() {
        // The repository is fetched on each call rather than once at construction, so whatever the
        // provider returns at that moment is used.
        return newInstance(this.securityRepositoryProvider.get());
    }

    public static GetPassengerSecurityInfoRefactoredUseCase_Factory create(Provider<SecurityRepository> securityRepositoryProvider) {
        return new GetPassengerSecurityInfoRefactoredUseCase_Factory(securityRepositoryProvider);
    }

    public static GetPassengerSecurityInfoRefactoredUseCase newInstance(SecurityRepository securityRepository) {
        return new GetPassengerSecurityInfoRefactoredUseCase(securityRepository);
    }
}
