/*
 * Supplies a GetPassengerAcceptanceUseCase from UseCasesModule, wired to a
 * PassengerAcceptanceRepository. The factory is built via create with the module and a repository
 * provider. get resolves the repository and delegates to the module, passing the result through
 * Dagger's non-null check.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.passengeracceptance.PassengerAcceptanceRepository;
import com.quanorex.android.domain.common.useCases.passengeracceptance.GetPassengerAcceptanceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideGetPassengerAcceptanceUseCaseFactory implements Factory<GetPassengerAcceptanceUseCase> {
  private final UseCasesModule module;

  private final Provider<PassengerAcceptanceRepository> repositoryProvider;

  private UseCasesModule_ProvideGetPassengerAcceptanceUseCaseFactory(UseCasesModule module,
      Provider<PassengerAcceptanceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPassengerAcceptanceUseCase get() {
    // The repository is resolved here rather than in create, so it need not be available until the
    // first get call.
    return provideGetPassengerAcceptanceUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideGetPassengerAcceptanceUseCaseFactory create(
      UseCasesModule module, Provider<PassengerAcceptanceRepository> repositoryProvider) {
    return new UseCasesModule_ProvideGetPassengerAcceptanceUseCaseFactory(module, repositoryProvider);
  }

  public static GetPassengerAcceptanceUseCase provideGetPassengerAcceptanceUseCase(
      UseCasesModule instance, PassengerAcceptanceRepository repository) {
    // A null from provideGetPassengerAcceptanceUseCase ends in a NullPointerException, not a null
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPassengerAcceptanceUseCase(repository));
  }
}
