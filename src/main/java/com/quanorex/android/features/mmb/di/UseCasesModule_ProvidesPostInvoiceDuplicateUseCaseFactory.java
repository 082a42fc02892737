/*
 * Supplies PostInvoiceDuplicateUseCase through UseCasesModule's
 * providesPostInvoiceDuplicateUseCase. The factory stores the module and an InvoiceRepository
 * provider. get passes a newly resolved repository, together with the module, to the static
 * helper, which checks the result for null.
 */
package com.quanorex.android.features.mmb.di;

import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository;
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceDuplicateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesPostInvoiceDuplicateUseCaseFactory implements Factory<PostInvoiceDuplicateUseCase> {
  private final UseCasesModule module;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private UseCasesModule_ProvidesPostInvoiceDuplicateUseCaseFactory(UseCasesModule module,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.module = module;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public PostInvoiceDuplicateUseCase get() {
    return providesPostInvoiceDuplicateUseCase(module, invoiceRepositoryProvider.get());
  }

  /**
   * The only way to build this factory, because its constructor is private. It does not check its
   * arguments.
   */
  public static UseCasesModule_ProvidesPostInvoiceDuplicateUseCaseFactory create(
      UseCasesModule module, Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new UseCasesModule_ProvidesPostInvoiceDuplicateUseCaseFactory(module, invoiceRepositoryProvider);
  }

  public static PostInvoiceDuplicateUseCase providesPostInvoiceDuplicateUseCase(
      UseCasesModule instance, InvoiceRepository invoiceRepository) {
    // A null result throws NullPointerException; otherwise the use case passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesPostInvoiceDuplicateUseCase(invoiceRepository));
  }
}
