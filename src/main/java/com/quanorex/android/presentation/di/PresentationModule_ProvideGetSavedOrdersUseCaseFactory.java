/*
 * Builds a GetSavedOrdersUseCase from PresentationModule, wiring in an OrderRepository. Each get
 * pulls a repository from its provider and hands it to the module's provideGetSavedOrdersUseCase.
 * The static method does the same construction for a caller that already holds a repository.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.repository.order.OrderRepository;
import com.quanorex.android.domain.useCases.order.GetSavedOrdersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideGetSavedOrdersUseCaseFactory implements Factory<GetSavedOrdersUseCase> {
  private final PresentationModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public PresentationModule_ProvideGetSavedOrdersUseCaseFactory(PresentationModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSavedOrdersUseCase get() {
    // The repository is resolved here rather than in the constructor, so this factory can exist
    // before the repository can be built.
    return provideGetSavedOrdersUseCase(module, repositoryProvider.get());
  }

  public static PresentationModule_ProvideGetSavedOrdersUseCaseFactory create(
      PresentationModule module, Provider<OrderRepository> repositoryProvider) {
    return new PresentationModule_ProvideGetSavedOrdersUseCaseFactory(module, repositoryProvider);
  }

  public static GetSavedOrdersUseCase provideGetSavedOrdersUseCase(PresentationModule instance,
      OrderRepository repository) {
    // A null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSavedOrdersUseCase(repository));
  }
}
