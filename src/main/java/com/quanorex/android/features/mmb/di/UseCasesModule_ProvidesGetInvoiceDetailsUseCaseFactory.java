/*
 * Supplies GetInvoiceDetailsUseCase from UseCasesModule. The stored InvoiceRepository provider is
 * resolved in get and passed, together with the module, to providesGetInvoiceDetailsUseCase, and
 * the result is checked for null.
 */
package com.quanorex.android.features.mmb.di;

import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository;
import com.quanorex.android.domain.mmb.invoices.usecases.GetInvoiceDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesGetInvoiceDetailsUseCaseFactory implements Factory<GetInvoiceDetailsUseCase> {
  private final UseCasesModule module;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private UseCasesModule_ProvidesGetInvoiceDetailsUseCaseFactory(UseCasesModule module,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.module = module;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public GetInvoiceDetailsUseCase get() {
    // Resolves the repository first, so a failure in its provider surfaces before the module
    // method runs.
    return providesGetInvoiceDetailsUseCase(module, invoiceRepositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetInvoiceDetailsUseCaseFactory create(
      UseCasesModule module, Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new UseCasesModule_ProvidesGetInvoiceDetailsUseCaseFactory(module, invoiceRepositoryProvider);
  }

  public static GetInvoiceDetailsUseCase providesGetInvoiceDetailsUseCase(UseCasesModule instance,
      InvoiceRepository invoiceRepository) {
    // A null from UseCasesModule.providesGetInvoiceDetailsUseCase raises NullPointerException; a
    // non-null use case is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesGetInvoiceDetailsUseCase(invoiceRepository));
  }
}
