/*
 * Supplies AddPartnerDiscountUseCase as a Dagger Factory over an OrderRepository provider. Each
 * get() resolves the repository and passes it, with the stored UseCasesModule, to
 * providesAddPartnerDiscountUseCase, which calls the module and null-checks what it returns.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.order.OrderRepository;
import com.quanorex.android.domain.common.useCases.order.AddPartnerDiscountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesAddPartnerDiscountUseCaseFactory implements Factory<AddPartnerDiscountUseCase> {
  private final UseCasesModule module;

  private final Provider<OrderRepository> repositoryProvider;

  private UseCasesModule_ProvidesAddPartnerDiscountUseCaseFactory(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPartnerDiscountUseCase get() {
    // The OrderRepository is fetched from its provider on every call, before the module method
    // runs, and no result is kept between calls.
    return providesAddPartnerDiscountUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesAddPartnerDiscountUseCaseFactory create(
      UseCasesModule module, Provider<OrderRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesAddPartnerDiscountUseCaseFactory(module, repositoryProvider);
  }

  public static AddPartnerDiscountUseCase providesAddPartnerDiscountUseCase(UseCasesModule instance,
      OrderRepository repository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAddPartnerDiscountUseCase(repository));
  }
}
