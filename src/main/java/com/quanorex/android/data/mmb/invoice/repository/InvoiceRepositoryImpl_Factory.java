/*
 * Provides InvoiceRepositoryImpl instances to Dagger from a provider of InvoiceDataSource. create
 * only stores the provider. get resolves it on each request and returns a new repository via
 * newInstance.
 */
package com.quanorex.android.data.mmb.invoice.repository;

import com.quanorex.android.data.mmb.invoice.datasource.InvoiceDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoiceRepositoryImpl_Factory implements Factory<InvoiceRepositoryImpl> {
  private final Provider<InvoiceDataSource> invoiceDataSourceProvider;

  private InvoiceRepositoryImpl_Factory(Provider<InvoiceDataSource> invoiceDataSourceProvider) {
    this.invoiceDataSourceProvider = invoiceDataSourceProvider;
  }

  /**
   * The data source is fetched when the repository is requested, not when the factory is built.
   */
  @Override
  public InvoiceRepositoryImpl get() {
    return newInstance(invoiceDataSourceProvider.get());
  }

  public static InvoiceRepositoryImpl_Factory create(
      Provider<InvoiceDataSource> invoiceDataSourceProvider) {
    return new InvoiceRepositoryImpl_Factory(invoiceDataSourceProvider);
  }

  public static InvoiceRepositoryImpl newInstance(InvoiceDataSource invoiceDataSource) {
    return new InvoiceRepositoryImpl(invoiceDataSource);
  }
}
