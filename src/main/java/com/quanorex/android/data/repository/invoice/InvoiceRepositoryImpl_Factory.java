/*
 * Builds InvoiceRepositoryImpl objects for Dagger, each given an InvoiceDataSource drawn from the
 * held Provider when get() is called.
 */
package com.quanorex.android.data.repository.invoice;

import com.quanorex.android.data.mmb.invoice.datasource.InvoiceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvoiceRepositoryImpl_Factory implements Factory<InvoiceRepositoryImpl> {
  private final Provider<InvoiceDataSource> invoiceDataSourceProvider;

  public InvoiceRepositoryImpl_Factory(Provider<InvoiceDataSource> invoiceDataSourceProvider) {
    this.invoiceDataSourceProvider = invoiceDataSourceProvider;
  }

  @Override
  public InvoiceRepositoryImpl get() {
    return newInstance(invoiceDataSourceProvider.get());
  }

  // Wraps the provider in a new factory without querying it, so no data source is created here.
  public static InvoiceRepositoryImpl_Factory create(
      Provider<InvoiceDataSource> invoiceDataSourceProvider) {
    return new InvoiceRepositoryImpl_Factory(invoiceDataSourceProvider);
  }

  // Direct path for building a repository from an existing data source; get() also goes through
  // here.
  public static InvoiceRepositoryImpl newInstance(InvoiceDataSource invoiceDataSource) {
    return new InvoiceRepositoryImpl(invoiceDataSource);
  }
}
