/*
 * Supplies a DeleteSavedOrderUseCase to the Dagger graph from PresentationModule, using an
 * OrderRepository taken from the injected provider. The static provide method can be called
 * directly with an existing module and repository, without going through the provider. get is just
 * that call with a freshly resolved repository.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.order.OrderRepository;
import com.quanorex.android.domain.common.useCases.order.DeleteSavedOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModule_ProvideDeleteSavedOrderUseCaseFactory implements Factory<DeleteSavedOrderUseCase> {
  private final PresentationModule module;

  private final Provider<OrderRepository> repositoryProvider;

  private PresentationModule_ProvideDeleteSavedOrderUseCaseFactory(PresentationModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteSavedOrderUseCase get() {
    return provideDeleteSavedOrderUseCase(module, repositoryProvider.get());
  }

  public static PresentationModule_ProvideDeleteSavedOrderUseCaseFactory create(
      PresentationModule module, Provider<OrderRepository> repositoryProvider) {
    return new PresentationModule_ProvideDeleteSavedOrderUseCaseFactory(module, repositoryProvider);
  }

  public static DeleteSavedOrderUseCase provideDeleteSavedOrderUseCase(PresentationModule instance,
      OrderRepository repository) {
    // A null result from the module is rejected here with a NullPointerException rather than being
    // handed to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteSavedOrderUseCase(repository));
  }
}
