/*
 * Builds a GetSavedOrdersUseCase through UseCasesModule rather than PresentationModule, passing it
 * an OrderRepository. get pulls the repository from its provider and calls
 * provideSavedOrdersUseCase. Whether a component uses this path or the PresentationModule one
 * depends on how it is wired, not on this class.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.repository.order.OrderRepository;
import com.quanorex.android.domain.useCases.order.GetSavedOrdersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ProvideSavedOrdersUseCaseFactory implements Factory<GetSavedOrdersUseCase> {
  private final UseCasesModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public UseCasesModule_ProvideSavedOrdersUseCaseFactory(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSavedOrdersUseCase get() {
    // A repository is requested from the provider on every call, so no instance is cached here.
    return provideSavedOrdersUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideSavedOrdersUseCaseFactory create(UseCasesModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new UseCasesModule_ProvideSavedOrdersUseCaseFactory(module, repositoryProvider);
  }

  public static GetSavedOrdersUseCase provideSavedOrdersUseCase(UseCasesModule instance,
      OrderRepository repository) {
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedOrdersUseCase(repository));
  }
}
