/*
 * Constructs InvoiceDataSource objects for Dagger by pairing an InvoiceService with a
 * RemoteDataSourceErrorHandler. create captures the two providers, and they stay unresolved until
 * get runs, so building the factory does not yet obtain the service or the handler. get resolves
 * them in field order and forwards them to newInstance, the one place that calls the data source
 * constructor.
 */
package com.quanorex.android.data.mmb.invoice.datasource;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.mmb.invoice.service.InvoiceService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoiceDataSource_Factory implements Factory<InvoiceDataSource> {
  private final Provider<InvoiceService> invoiceServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private InvoiceDataSource_Factory(Provider<InvoiceService> invoiceServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public InvoiceDataSource get() {
    return newInstance(invoiceServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static InvoiceDataSource_Factory create(
      Provider<InvoiceService> invoiceServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new InvoiceDataSource_Factory(invoiceServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Usable without providers, for example where both dependencies already exist as plain objects.
   */
  public static InvoiceDataSource newInstance(InvoiceService invoiceService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new InvoiceDataSource(invoiceService, remoteDataSourceErrorHandler);
  }
}
