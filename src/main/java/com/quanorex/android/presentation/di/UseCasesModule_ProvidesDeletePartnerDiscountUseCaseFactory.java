/*
 * Supplies DeletePartnerDiscountUseCase through a Dagger Factory. get() resolves an
 * OrderRepository from the stored provider and passes it, with the stored UseCasesModule, to
 * providesDeletePartnerDiscountUseCase, which calls the module's method of the same name and
 * rejects null.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.order.OrderRepository;
import com.quanorex.android.domain.common.useCases.order.DeletePartnerDiscountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesDeletePartnerDiscountUseCaseFactory implements Factory<DeletePartnerDiscountUseCase> {
  private final UseCasesModule module;

  private final Provider<OrderRepository> repositoryProvider;

  /**
   * Reached only through create(); both references are kept unchanged for later get() calls.
   */
  private UseCasesModule_ProvidesDeletePartnerDiscountUseCaseFactory(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletePartnerDiscountUseCase get() {
    // Each call queries the provider and the module again, so this factory caches nothing.
    return providesDeletePartnerDiscountUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesDeletePartnerDiscountUseCaseFactory create(
      UseCasesModule module, Provider<OrderRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesDeletePartnerDiscountUseCaseFactory(module, repositoryProvider);
  }

  public static DeletePartnerDiscountUseCase providesDeletePartnerDiscountUseCase(
      UseCasesModule instance, OrderRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeletePartnerDiscountUseCase(repository));
  }
}
