/*
 * Supplies GetPaymentMethodsUseCaseLegacy through a Dagger Factory that is built only via
 * create(). get() resolves a PaymentRepository from the stored provider and passes it, with the
 * stored UseCasesModule, to provideGetPaymentMethodsUseCaseOLD, which returns the module's result
 * after a null check.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.payment.repository.PaymentRepository;
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideGetPaymentMethodsUseCaseOLDFactory implements Factory<GetPaymentMethodsUseCaseLegacy> {
  private final UseCasesModule module;

  private final Provider<PaymentRepository> repositoryProvider;

  private UseCasesModule_ProvideGetPaymentMethodsUseCaseOLDFactory(
      UseCasesModule module,
      Provider<PaymentRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentMethodsUseCaseLegacy get() {
    // The provider is queried on each call, and nothing is cached here.
    return provideGetPaymentMethodsUseCaseOLD(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideGetPaymentMethodsUseCaseOLDFactory create(
      UseCasesModule module,
      Provider<PaymentRepository> repositoryProvider) {
    return new UseCasesModule_ProvideGetPaymentMethodsUseCaseOLDFactory(module, repositoryProvider);
  }

  /**
   * Static, so a caller holding a module and a repository can build the use case without a Factory
   * instance; a null from the module raises NullPointerException.
   */
  public static GetPaymentMethodsUseCaseLegacy provideGetPaymentMethodsUseCaseOLD(
      UseCasesModule instance,
      PaymentRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPaymentMethodsUseCaseOLD(repository));
  }
}
