/*
 * Supplies GetPaymentMethodsAndContextUseCase as a Dagger Factory. It holds the UseCasesModule and
 * a PaymentCloudRepository provider. Each get() pulls a repository from that provider and hands
 * both to the static provider method, which calls the module and rejects a null result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.payment.repository.PaymentCloudRepository;
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsAndContextUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideGetPaymentMethodsUseCaseFactory implements Factory<GetPaymentMethodsAndContextUseCase> {
  private final UseCasesModule module;

  private final Provider<PaymentCloudRepository> repositoryProvider;

  private UseCasesModule_ProvideGetPaymentMethodsUseCaseFactory(
      UseCasesModule module,
      Provider<PaymentCloudRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentMethodsAndContextUseCase get() {
    // Resolves the repository on every call and keeps no result, so each get() repeats both the
    // lookup and the module call.
    return provideGetPaymentMethodsUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideGetPaymentMethodsUseCaseFactory create(
      UseCasesModule module,
      Provider<PaymentCloudRepository> repositoryProvider) {
    return new UseCasesModule_ProvideGetPaymentMethodsUseCaseFactory(module, repositoryProvider);
  }

  public static GetPaymentMethodsAndContextUseCase provideGetPaymentMethodsUseCase(
      UseCasesModule instance,
      PaymentCloudRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPaymentMethodsUseCase(repository));
  }
}
