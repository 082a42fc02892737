/*
 * Builds a TryFetchAndCacheBookingUseCase from UseCasesModule, passing it an OrderRepository. get
 * asks the repository provider on each call and hands the result to
 * providesTryFetchAndCacheBookingUseCase. The static helpers support construction without keeping
 * an instance of this factory.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.repository.order.OrderRepository;
import com.quanorex.android.domain.useCases.order.TryFetchAndCacheBookingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ProvidesTryFetchAndCacheBookingUseCaseFactory implements Factory<TryFetchAndCacheBookingUseCase> {
  private final UseCasesModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public UseCasesModule_ProvidesTryFetchAndCacheBookingUseCaseFactory(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TryFetchAndCacheBookingUseCase get() {
    // The repository is requested at call time, so nothing is held between calls.
    return providesTryFetchAndCacheBookingUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesTryFetchAndCacheBookingUseCaseFactory create(
      UseCasesModule module, Provider<OrderRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesTryFetchAndCacheBookingUseCaseFactory(module, repositoryProvider);
  }

  public static TryFetchAndCacheBookingUseCase providesTryFetchAndCacheBookingUseCase(
      UseCasesModule instance, OrderRepository repository) {
    // A null from the module method raises NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.providesTryFetchAndCacheBookingUseCase(repository));
  }
}
