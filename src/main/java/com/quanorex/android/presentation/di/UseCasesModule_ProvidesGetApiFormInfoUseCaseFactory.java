/*
 * Supplies GetApiFormInfoUseCase, built from three other use cases rather than from a repository.
 * The factory holds the UseCasesModule and providers for GetPassengerSecurityInfoUseCase,
 * GetCountriesUseCase and GetPhoneCodesUseCase. get() resolves all three and hands them to
 * providesGetApiFormInfoUseCase, which calls the module and null-checks the result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.useCases.checkin.GetApiFormInfoUseCase;
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase;
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase;
import com.quanorex.android.domain.common.useCases.security.GetPassengerSecurityInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesGetApiFormInfoUseCaseFactory implements Factory<GetApiFormInfoUseCase> {
  private final UseCasesModule module;

  /**
   * The fields hold providers, not instances, so the three use cases are only obtained when get()
   * runs.
   */
  private final Provider<GetPassengerSecurityInfoUseCase> getPassengerSecurityInfoUseCaseProvider;

  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

  private final Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider;

  private UseCasesModule_ProvidesGetApiFormInfoUseCaseFactory(UseCasesModule module,
      Provider<GetPassengerSecurityInfoUseCase> getPassengerSecurityInfoUseCaseProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider) {
    this.module = module;
    this.getPassengerSecurityInfoUseCaseProvider = getPassengerSecurityInfoUseCaseProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    this.getPhoneCodesUseCaseProvider = getPhoneCodesUseCaseProvider;
  }

  @Override
  public GetApiFormInfoUseCase get() {
    // Arguments resolve left to right: security info, then countries, then phone codes. This
    // happens on every call and nothing is cached. An exception from an earlier provider stops the
    // later ones from being queried.
    return providesGetApiFormInfoUseCase(module, getPassengerSecurityInfoUseCaseProvider.get(),
        getCountriesUseCaseProvider.get(), getPhoneCodesUseCaseProvider.get());
  }

  public static UseCasesModule_ProvidesGetApiFormInfoUseCaseFactory create(UseCasesModule module,
      Provider<GetPassengerSecurityInfoUseCase> getPassengerSecurityInfoUseCaseProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider) {
    // create() takes the providers in the same order as the constructor and the module method.
    return new UseCasesModule_ProvidesGetApiFormInfoUseCaseFactory(module,
        getPassengerSecurityInfoUseCaseProvider, getCountriesUseCaseProvider,
        getPhoneCodesUseCaseProvider);
  }

  public static GetApiFormInfoUseCase providesGetApiFormInfoUseCase(UseCasesModule instance,
      GetPassengerSecurityInfoUseCase getPassengerSecurityInfoUseCase,
      GetCountriesUseCase getCountriesUseCase, GetPhoneCodesUseCase getPhoneCodesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetApiFormInfoUseCase(getPassengerSecurityInfoUseCase, getCountriesUseCase, getPhoneCodesUseCase));
  }
}
