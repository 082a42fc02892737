/*
 * Supplies a GetDestinationsUseCase from UseCasesModule, built from a LocationRepository. The
 * factory keeps only the module and a repository provider. Each get resolves the repository, hands
 * both to the module's provideDestinationsUseCase, and returns the result after Dagger's non-null
 * check.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.location.LocationRepository;
import com.quanorex.android.domain.common.useCases.location.GetDestinationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideDestinationsUseCaseFactory implements Factory<GetDestinationsUseCase> {
  private final UseCasesModule module;

  private final Provider<LocationRepository> repositoryProvider;

  private UseCasesModule_ProvideDestinationsUseCaseFactory(UseCasesModule module,
      Provider<LocationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDestinationsUseCase get() {
    // Every call builds through the module again; this factory keeps no instance between calls.
    return provideDestinationsUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideDestinationsUseCaseFactory create(UseCasesModule module,
      Provider<LocationRepository> repositoryProvider) {
    return new UseCasesModule_ProvideDestinationsUseCaseFactory(module, repositoryProvider);
  }

  public static GetDestinationsUseCase provideDestinationsUseCase(UseCasesModule instance,
      LocationRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDestinationsUseCase(repository));
  }
}
