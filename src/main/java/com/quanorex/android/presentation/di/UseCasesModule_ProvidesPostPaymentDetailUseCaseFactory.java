/*
 * Builds a PostPaymentDetailUseCase from UseCasesModule, supplying a PaymentRepository. get
 * fetches the repository from its provider and forwards it to providesPostPaymentDetailUseCase.
 * The static create and provide methods let a component build the factory or call the module
 * without one.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.repository.payment.PaymentRepository;
import com.quanorex.android.domain.useCases.payment.PostPaymentDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ProvidesPostPaymentDetailUseCaseFactory implements Factory<PostPaymentDetailUseCase> {
  private final UseCasesModule module;

  private final Provider<PaymentRepository> repositoryProvider;

  public UseCasesModule_ProvidesPostPaymentDetailUseCaseFactory(UseCasesModule module,
      Provider<PaymentRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostPaymentDetailUseCase get() {
    // The repository is obtained at call time, so a provider that is not scoped may give each use
    // case its own repository.
    return providesPostPaymentDetailUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesPostPaymentDetailUseCaseFactory create(UseCasesModule module,
      Provider<PaymentRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesPostPaymentDetailUseCaseFactory(module, repositoryProvider);
  }

  public static PostPaymentDetailUseCase providesPostPaymentDetailUseCase(UseCasesModule instance,
      PaymentRepository repository) {
    // A null returned by the module is turned into NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesPostPaymentDetailUseCase(repository));
  }
}
