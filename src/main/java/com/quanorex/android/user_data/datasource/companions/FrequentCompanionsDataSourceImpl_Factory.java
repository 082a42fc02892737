/*
 * Builds FrequentCompanionsDataSourceImpl from two providers, the companion cloud service and the
 * remote data-source error handler. create keeps both providers, and each get reads the service
 * first, then the handler, and passes them to newInstance, which calls the constructor. No
 * instance is cached here, so any scoping comes from how the providers are bound.
 */
package com.quanorex.android.user_data.datasource.companions;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.user_data.services.companions.FrequentCompanionCloudService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FrequentCompanionsDataSourceImpl_Factory implements Factory<FrequentCompanionsDataSourceImpl> {
  private final Provider<FrequentCompanionCloudService> serviceCompanionsProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private FrequentCompanionsDataSourceImpl_Factory(
      Provider<FrequentCompanionCloudService> serviceCompanionsProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.serviceCompanionsProvider = serviceCompanionsProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public FrequentCompanionsDataSourceImpl get() {
    // A failure in the service provider stops the build before the error-handler provider is read.
    return newInstance(serviceCompanionsProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static FrequentCompanionsDataSourceImpl_Factory create(
      Provider<FrequentCompanionCloudService> serviceCompanionsProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new FrequentCompanionsDataSourceImpl_Factory(serviceCompanionsProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Direct construction path for a caller that already holds both dependencies.
   */
  public static FrequentCompanionsDataSourceImpl newInstance(
      FrequentCompanionCloudService serviceCompanions,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new FrequentCompanionsDataSourceImpl(serviceCompanions, remoteDataSourceErrorHandler);
  }
}
