/*
 * Supplies PostInvoiceIssueUseCase from UseCasesModule's providesPostInvoiceIssueUseCase. create
 * keeps the module and an InvoiceRepository provider. get resolves the repository and calls the
 * static helper, which runs the module method and rejects a null result.
 */
package com.quanorex.android.features.mmb.di;

import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository;
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceIssueUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesPostInvoiceIssueUseCaseFactory implements Factory<PostInvoiceIssueUseCase> {
  private final UseCasesModule module;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private UseCasesModule_ProvidesPostInvoiceIssueUseCaseFactory(UseCasesModule module,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.module = module;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public PostInvoiceIssueUseCase get() {
    // Nothing is cached, so each get call runs the module method again.
    return providesPostInvoiceIssueUseCase(module, invoiceRepositoryProvider.get());
  }

  public static UseCasesModule_ProvidesPostInvoiceIssueUseCaseFactory create(
      UseCasesModule module, Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new UseCasesModule_ProvidesPostInvoiceIssueUseCaseFactory(module, invoiceRepositoryProvider);
  }

  public static PostInvoiceIssueUseCase providesPostInvoiceIssueUseCase(UseCasesModule instance,
      InvoiceRepository invoiceRepository) {
    // NullPointerException is thrown if the module returns null; a non-null use case is returned
    // without change.
    return Preconditions.checkNotNullFromProvides(instance.providesPostInvoiceIssueUseCase(invoiceRepository));
  }
}
