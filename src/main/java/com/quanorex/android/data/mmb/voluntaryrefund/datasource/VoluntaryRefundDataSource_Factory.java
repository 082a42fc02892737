/*
 * Produces VoluntaryRefundDataSource objects for Dagger from a VoluntaryRefundService and a
 * RemoteDataSourceErrorHandler, with the same two-provider shape as the invoice data source
 * factory. create stores the providers without resolving them. On each request, get resolves the
 * service and then the error handler, and newInstance passes both to the data source constructor.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.datasource;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.mmb.voluntaryrefund.service.VoluntaryRefundService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoluntaryRefundDataSource_Factory implements Factory<VoluntaryRefundDataSource> {
  private final Provider<VoluntaryRefundService> serviceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private VoluntaryRefundDataSource_Factory(Provider<VoluntaryRefundService> serviceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public VoluntaryRefundDataSource get() {
    return newInstance(serviceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static VoluntaryRefundDataSource_Factory create(
      Provider<VoluntaryRefundService> serviceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new VoluntaryRefundDataSource_Factory(serviceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Static, so code outside the graph can build a data source straight from existing dependencies.
   */
  public static VoluntaryRefundDataSource newInstance(VoluntaryRefundService service,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new VoluntaryRefundDataSource(service, remoteDataSourceErrorHandler);
  }
}
