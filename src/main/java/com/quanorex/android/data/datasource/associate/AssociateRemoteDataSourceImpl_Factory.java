/*
 * Builds AssociateRemoteDataSourceImpl objects for Dagger: it holds one provider for the associate
 * service and one for the remote error handler. Each get call takes one value from each provider
 * and passes the two to newInstance. The static create method does the same as the constructor.
 */
package com.quanorex.android.data.datasource.associate;

import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.services.associate.AssociateService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssociateRemoteDataSourceImpl_Factory implements Factory<AssociateRemoteDataSourceImpl> {
  private final Provider<AssociateService> serviceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  public AssociateRemoteDataSourceImpl_Factory(Provider<AssociateService> serviceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public AssociateRemoteDataSourceImpl get() {
    // The service is requested before the error handler; if the first provider throws, the second
    // is never asked.
    return newInstance(serviceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static AssociateRemoteDataSourceImpl_Factory create(
      Provider<AssociateService> serviceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new AssociateRemoteDataSourceImpl_Factory(serviceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Builds the data source from ready values, without providers.
   */
  public static AssociateRemoteDataSourceImpl newInstance(AssociateService service,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new AssociateRemoteDataSourceImpl(service, remoteDataSourceErrorHandler);
  }
}
