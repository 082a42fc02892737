/*
 * Provides PassbookDownloadDataSourceImpl to Dagger from a PassbookService and a
 * RemoteDataSourceErrorHandler. Only create can make this factory, and it only stores both
 * providers. Each get() call resolves the service and then the error handler, in that order, and
 * passes them to newInstance. newInstance runs the data source constructor, so each call produces
 * a new object.
 */
package com.quanorex.android.user_data.datasource.passbook;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.user_data.services.passbook.PassbookService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassbookDownloadDataSourceImpl_Factory implements Factory<PassbookDownloadDataSourceImpl> {
  private final Provider<PassbookService> passbookServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private PassbookDownloadDataSourceImpl_Factory(Provider<PassbookService> passbookServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.passbookServiceProvider = passbookServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public PassbookDownloadDataSourceImpl get() {
    return newInstance(passbookServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static PassbookDownloadDataSourceImpl_Factory create(
      Provider<PassbookService> passbookServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new PassbookDownloadDataSourceImpl_Factory(passbookServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Usable without providers, since it takes already-built dependencies and performs no lookups of
   * its own.
   */
  public static PassbookDownloadDataSourceImpl newInstance(PassbookService passbookService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new PassbookDownloadDataSourceImpl(passbookService, remoteDataSourceErrorHandler);
  }
}
