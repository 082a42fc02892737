/*
 * Supplies GetFrequentFlyerCompaniesUseCase. The factory holds a UseCasesModule and a
 * DataRepository provider. get() resolves the repository and calls
 * providesGetFrequentFlyerCompaniesUseCase, which forwards to the module and null-checks the
 * result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.data.DataRepository;
import com.quanorex.android.domain.common.useCases.data.GetFrequentFlyerCompaniesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesGetFrequentFlyerCompaniesUseCaseFactory implements Factory<GetFrequentFlyerCompaniesUseCase> {
  private final UseCasesModule module;

  private final Provider<DataRepository> repositoryProvider;

  /**
   * Private; create() is the only path to an instance, and it stores both arguments as given.
   */
  private UseCasesModule_ProvidesGetFrequentFlyerCompaniesUseCaseFactory(UseCasesModule module,
      Provider<DataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFrequentFlyerCompaniesUseCase get() {
    // Resolves the DataRepository on every call; no result is kept between calls.
    return providesGetFrequentFlyerCompaniesUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetFrequentFlyerCompaniesUseCaseFactory create(
      UseCasesModule module, Provider<DataRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetFrequentFlyerCompaniesUseCaseFactory(module,
        repositoryProvider);
  }

  public static GetFrequentFlyerCompaniesUseCase providesGetFrequentFlyerCompaniesUseCase(
      UseCasesModule instance, DataRepository repository) {
    // A null from the module's method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesGetFrequentFlyerCompaniesUseCase(repository));
  }
}
