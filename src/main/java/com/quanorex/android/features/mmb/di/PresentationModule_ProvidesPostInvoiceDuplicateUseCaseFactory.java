/*
 * Supplies PostInvoiceDuplicateUseCase by calling PresentationModule's
 * providesPostInvoiceDuplicateUseCase with an InvoiceRepository taken from the stored provider.
 * create is the only entry point because the constructor is private. get delegates to the static
 * method, which a caller can also use directly with its own module and repository.
 */
package com.quanorex.android.features.mmb.di;

import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository;
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceDuplicateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModule_ProvidesPostInvoiceDuplicateUseCaseFactory implements Factory<PostInvoiceDuplicateUseCase> {
  /**
   * The module instance whose provides method is called. It is never replaced after create.
   */
  private final PresentationModule module;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private PresentationModule_ProvidesPostInvoiceDuplicateUseCaseFactory(PresentationModule module,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.module = module;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public PostInvoiceDuplicateUseCase get() {
    return providesPostInvoiceDuplicateUseCase(module, invoiceRepositoryProvider.get());
  }

  public static PresentationModule_ProvidesPostInvoiceDuplicateUseCaseFactory create(
      PresentationModule module, Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new PresentationModule_ProvidesPostInvoiceDuplicateUseCaseFactory(module, invoiceRepositoryProvider);
  }

  public static PostInvoiceDuplicateUseCase providesPostInvoiceDuplicateUseCase(
      PresentationModule instance, InvoiceRepository invoiceRepository) {
    // Throws NullPointerException if the module returns null; any non-null use case is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(instance.providesPostInvoiceDuplicateUseCase(invoiceRepository));
  }
}
