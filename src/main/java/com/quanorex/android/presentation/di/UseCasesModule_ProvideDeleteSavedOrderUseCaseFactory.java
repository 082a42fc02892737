/*
 * Supplies a DeleteSavedOrderUseCase from UseCasesModule using an OrderRepository. create stores
 * the module and the provider. get resolves the repository and calls the static
 * provideDeleteSavedOrderUseCase, which invokes the module method and null-checks its result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.order.OrderRepository;
import com.quanorex.android.domain.common.useCases.order.DeleteSavedOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideDeleteSavedOrderUseCaseFactory implements Factory<DeleteSavedOrderUseCase> {
  private final UseCasesModule module;

  private final Provider<OrderRepository> repositoryProvider;

  private UseCasesModule_ProvideDeleteSavedOrderUseCaseFactory(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteSavedOrderUseCase get() {
    return provideDeleteSavedOrderUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideDeleteSavedOrderUseCaseFactory create(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new UseCasesModule_ProvideDeleteSavedOrderUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Can be called without a factory instance when the caller already holds a module and a
   * repository; the same non-null rule applies.
   */
  public static DeleteSavedOrderUseCase provideDeleteSavedOrderUseCase(UseCasesModule instance,
      OrderRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteSavedOrderUseCase(repository));
  }
}
