/*
 * Builds a GetFlightInfoUseCase from UseCasesModule, passing it a HomeRepository. get resolves the
 * repository from its provider each time and forwards it to provideGetFlightInfoUseCase. The
 * static create and provide methods let a component build the factory or call the module directly.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.repository.customer.HomeRepository;
import com.quanorex.android.domain.useCases.home.GetFlightInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ProvideGetFlightInfoUseCaseFactory implements Factory<GetFlightInfoUseCase> {
  private final UseCasesModule module;

  private final Provider<HomeRepository> repositoryProvider;

  public UseCasesModule_ProvideGetFlightInfoUseCaseFactory(UseCasesModule module,
      Provider<HomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFlightInfoUseCase get() {
    // The repository is resolved on demand rather than held, so this factory never keeps an
    // instance between calls.
    return provideGetFlightInfoUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideGetFlightInfoUseCaseFactory create(UseCasesModule module,
      Provider<HomeRepository> repositoryProvider) {
    return new UseCasesModule_ProvideGetFlightInfoUseCaseFactory(module, repositoryProvider);
  }

  public static GetFlightInfoUseCase provideGetFlightInfoUseCase(UseCasesModule instance,
      HomeRepository repository) {
    // The module result is checked for null; a null result throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFlightInfoUseCase(repository));
  }
}
