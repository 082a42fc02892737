/*
 * Supplies GetInvoiceDetailsUseCase by calling PresentationModule's
 * providesGetInvoiceDetailsUseCase with an InvoiceRepository. create captures the module instance
 * and the repository provider. get resolves the repository on each call and routes it through the
 * static helper, which rejects a null result.
 */
package com.quanorex.android.features.mmb.di;

import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository;
import com.quanorex.android.domain.mmb.invoices.usecases.GetInvoiceDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModule_ProvidesGetInvoiceDetailsUseCaseFactory implements Factory<GetInvoiceDetailsUseCase> {
  private final PresentationModule module;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private PresentationModule_ProvidesGetInvoiceDetailsUseCaseFactory(PresentationModule module,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.module = module;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public GetInvoiceDetailsUseCase get() {
    return providesGetInvoiceDetailsUseCase(module, invoiceRepositoryProvider.get());
  }

  public static PresentationModule_ProvidesGetInvoiceDetailsUseCaseFactory create(
      PresentationModule module, Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new PresentationModule_ProvidesGetInvoiceDetailsUseCaseFactory(module, invoiceRepositoryProvider);
  }

  public static GetInvoiceDetailsUseCase providesGetInvoiceDetailsUseCase(
      PresentationModule instance, InvoiceRepository invoiceRepository) {
    // checkNotNullFromProvides returns the value unchanged, or throws NullPointerException if the
    // module method returned null, so a null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesGetInvoiceDetailsUseCase(invoiceRepository));
  }
}
