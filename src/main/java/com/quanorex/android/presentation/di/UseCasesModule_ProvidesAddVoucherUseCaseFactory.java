/*
 * Builds an AddVoucherUseCase from UseCasesModule, giving it an OrderRepository. get resolves the
 * repository through its provider on each call and passes it to providesAddVoucherUseCase. The
 * static helpers allow construction without an instance of this factory.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.repository.order.OrderRepository;
import com.quanorex.android.domain.useCases.order.AddVoucherUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ProvidesAddVoucherUseCaseFactory implements Factory<AddVoucherUseCase> {
  private final UseCasesModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public UseCasesModule_ProvidesAddVoucherUseCaseFactory(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddVoucherUseCase get() {
    // The repository comes from the provider at call time; nothing is stored between calls.
    return providesAddVoucherUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesAddVoucherUseCaseFactory create(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesAddVoucherUseCaseFactory(module, repositoryProvider);
  }

  public static AddVoucherUseCase providesAddVoucherUseCase(UseCasesModule instance,
      OrderRepository orderRepository) {
    // A null from providesAddVoucherUseCase becomes a NullPointerException here rather than a null
    // return.
    return Preconditions.checkNotNullFromProvides(instance.providesAddVoucherUseCase(orderRepository));
  }
}
