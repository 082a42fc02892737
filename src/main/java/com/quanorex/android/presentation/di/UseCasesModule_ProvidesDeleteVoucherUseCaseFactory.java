/*
 * Supplies DeleteVoucherUseCase from two repositories. The factory keeps the UseCasesModule along
 * with an OrderRepository provider and an AncillariesRepository provider. Each get() resolves both
 * and passes them, order repository first, to providesDeleteVoucherUseCase. That static method
 * calls the module's providesDeleteVoucherUseCase and throws NullPointerException if it returns
 * null.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository;
import com.quanorex.android.domain.common.repository.order.OrderRepository;
import com.quanorex.android.domain.common.useCases.order.DeleteVoucherUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesDeleteVoucherUseCaseFactory implements Factory<DeleteVoucherUseCase> {
  private final UseCasesModule module;
  private final Provider<OrderRepository> repositoryProvider;
  /**
   * Second dependency; it must be passed to create() after the order repository provider, matching
   * the constructor's parameter order.
   */
  private final Provider<AncillariesRepository> ancillariesRepositoryProvider;

  private UseCasesModule_ProvidesDeleteVoucherUseCaseFactory(UseCasesModule module,
                                                            Provider<OrderRepository> repositoryProvider,
                                                            Provider<AncillariesRepository> ancillariesRepositoryProvider ) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ancillariesRepositoryProvider = ancillariesRepositoryProvider;
  }

  @Override
  public DeleteVoucherUseCase get() {
    // Java evaluates arguments left to right, so on every call the OrderRepository provider is
    // queried before the AncillariesRepository one; neither result is cached.
    return providesDeleteVoucherUseCase(module, repositoryProvider.get(), ancillariesRepositoryProvider.get());
  }

  public static UseCasesModule_ProvidesDeleteVoucherUseCaseFactory create(UseCasesModule module,
                                                            Provider<OrderRepository> repositoryProvider,
                                                                          Provider<AncillariesRepository> ancillariesRepositoryProvider) {
    return new UseCasesModule_ProvidesDeleteVoucherUseCaseFactory(module, repositoryProvider, ancillariesRepositoryProvider);
  }

  /**
   * Both repositories are passed straight through to the module in the same order they arrive
   * here.
   */
  public static DeleteVoucherUseCase providesDeleteVoucherUseCase(UseCasesModule instance,
                                                                  OrderRepository repository,
                                                                  AncillariesRepository ancillariesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteVoucherUseCase(repository,ancillariesRepository));
  }
}
