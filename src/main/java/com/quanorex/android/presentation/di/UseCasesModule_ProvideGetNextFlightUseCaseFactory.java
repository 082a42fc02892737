/*
 * Supplies a GetNextFlightUseCase from UseCasesModule, built from an OrderRepository. create
 * records the module and the repository provider. get resolves a repository on each call and
 * forwards it to the module through the static provideGetNextFlightUseCase.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.order.OrderRepository;
import com.quanorex.android.domain.common.useCases.home.GetNextFlightUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideGetNextFlightUseCaseFactory implements Factory<GetNextFlightUseCase> {
  private final UseCasesModule module;

  /**
   * This factory uses the same OrderRepository binding type as the delete-saved-order factories;
   * any sharing of the instance is up to that provider.
   */
  private final Provider<OrderRepository> repositoryProvider;

  private UseCasesModule_ProvideGetNextFlightUseCaseFactory(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNextFlightUseCase get() {
    return provideGetNextFlightUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideGetNextFlightUseCaseFactory create(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new UseCasesModule_ProvideGetNextFlightUseCaseFactory(module, repositoryProvider);
  }

  public static GetNextFlightUseCase provideGetNextFlightUseCase(UseCasesModule instance,
      OrderRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetNextFlightUseCase(repository));
  }
}
