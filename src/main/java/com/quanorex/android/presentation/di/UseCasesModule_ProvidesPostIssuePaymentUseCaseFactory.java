/*
 * Builds a PostIssuePaymentUseCase from UseCasesModule, combining a PaymentRepository with a
 * PostPaymentAdditionalFieldsUseCase. get resolves both from their providers and passes them to
 * providesPostIssuePaymentUseCase. The static method accepts both dependencies already built, for
 * callers that bypass the providers.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.repository.payment.PaymentRepository;
import com.quanorex.android.domain.useCases.payment.PostIssuePaymentUseCase;
import com.quanorex.android.domain.useCases.payment.PostPaymentAdditionalFieldsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ProvidesPostIssuePaymentUseCaseFactory implements Factory<PostIssuePaymentUseCase> {
  private final UseCasesModule module;

  private final Provider<PaymentRepository> repositoryProvider;

  /**
   * Holds the provider for a second use case that the issued-payment use case is built with, in
   * addition to the repository.
   */
  private final Provider<PostPaymentAdditionalFieldsUseCase> paymentAdditionalFieldsUseCaseProvider;

  public UseCasesModule_ProvidesPostIssuePaymentUseCaseFactory(UseCasesModule module,
      Provider<PaymentRepository> repositoryProvider,
      Provider<PostPaymentAdditionalFieldsUseCase> paymentAdditionalFieldsUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.paymentAdditionalFieldsUseCaseProvider = paymentAdditionalFieldsUseCaseProvider;
  }

  @Override
  public PostIssuePaymentUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is called before the
    // additional-fields provider. If the first one throws, the second is never asked.
    return providesPostIssuePaymentUseCase(module, repositoryProvider.get(), paymentAdditionalFieldsUseCaseProvider.get());
  }

  public static UseCasesModule_ProvidesPostIssuePaymentUseCaseFactory create(UseCasesModule module,
      Provider<PaymentRepository> repositoryProvider,
      Provider<PostPaymentAdditionalFieldsUseCase> paymentAdditionalFieldsUseCaseProvider) {
    return new UseCasesModule_ProvidesPostIssuePaymentUseCaseFactory(module, repositoryProvider, paymentAdditionalFieldsUseCaseProvider);
  }

  public static PostIssuePaymentUseCase providesPostIssuePaymentUseCase(UseCasesModule instance,
      PaymentRepository paymentRepository,
      PostPaymentAdditionalFieldsUseCase postPaymentAdditionalFieldsUseCase) {
    // The module receives both dependencies as given; a null result from it throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPostIssuePaymentUseCase(paymentRepository, postPaymentAdditionalFieldsUseCase));
  }
}
