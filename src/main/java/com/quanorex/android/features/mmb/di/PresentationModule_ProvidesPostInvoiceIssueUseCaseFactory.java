/*
 * Supplies PostInvoiceIssueUseCase through PresentationModule's providesPostInvoiceIssueUseCase.
 * The factory keeps the module and an InvoiceRepository provider. get obtains a repository, then
 * the static helper calls the module method and checks its result for null before returning it.
 */
package com.quanorex.android.features.mmb.di;

import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository;
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceIssueUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModule_ProvidesPostInvoiceIssueUseCaseFactory implements Factory<PostInvoiceIssueUseCase> {
  private final PresentationModule module;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private PresentationModule_ProvidesPostInvoiceIssueUseCaseFactory(PresentationModule module,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.module = module;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public PostInvoiceIssueUseCase get() {
    // The repository is fetched on every call, so whether the use cases share one repository
    // depends on how its provider is set up.
    return providesPostInvoiceIssueUseCase(module, invoiceRepositoryProvider.get());
  }

  public static PresentationModule_ProvidesPostInvoiceIssueUseCaseFactory create(
      PresentationModule module, Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new PresentationModule_ProvidesPostInvoiceIssueUseCaseFactory(module, invoiceRepositoryProvider);
  }

  public static PostInvoiceIssueUseCase providesPostInvoiceIssueUseCase(PresentationModule instance,
      InvoiceRepository invoiceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesPostInvoiceIssueUseCase(invoiceRepository));
  }
}
