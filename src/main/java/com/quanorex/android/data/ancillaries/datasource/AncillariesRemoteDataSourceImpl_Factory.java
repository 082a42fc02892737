/*
 * Builds AncillariesRemoteDataSourceImpl for Dagger from three providers: one for the plain
 * service, one for the cloud service and one for the error handler. create wraps the providers in
 * a factory. Each get call pulls a value from every provider at that moment and hands the three to
 * newInstance, which calls the constructor. Nothing is cached here, so every get yields a new data
 * source.
 */
package com.quanorex.android.data.ancillaries.datasource;

import com.quanorex.android.data.ancillaries.services.AncillariesCloudService;
import com.quanorex.android.data.ancillaries.services.AncillariesService;
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AncillariesRemoteDataSourceImpl_Factory
    implements Factory<AncillariesRemoteDataSourceImpl> {
  /**
   * Kept as a provider, not a resolved value, so the service is only fetched when get runs, not
   * when the factory is built.
   */
  private final Provider<AncillariesService> ancillariesServiceProvider;

  private final Provider<AncillariesCloudService> ancillariesCloudServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  /**
   * Private, so callers obtain factories through create; the providers are stored exactly as
   * given, with no null check.
   */
  private AncillariesRemoteDataSourceImpl_Factory(
      Provider<AncillariesService> ancillariesServiceProvider,
      Provider<AncillariesCloudService> ancillariesCloudServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.ancillariesServiceProvider = ancillariesServiceProvider;
    this.ancillariesCloudServiceProvider = ancillariesCloudServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public AncillariesRemoteDataSourceImpl get() {
    // Makes a fresh data source on every call. Whether the services and the handler are shared
    // between calls depends on how their providers are scoped, not on this factory.
    return newInstance(
        ancillariesServiceProvider.get(),
        ancillariesCloudServiceProvider.get(),
        remoteDataSourceErrorHandlerProvider.get());
  }

  public static AncillariesRemoteDataSourceImpl_Factory create(
      Provider<AncillariesService> ancillariesServiceProvider,
      Provider<AncillariesCloudService> ancillariesCloudServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new AncillariesRemoteDataSourceImpl_Factory(
        ancillariesServiceProvider,
        ancillariesCloudServiceProvider,
        remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the data source directly, with
   * no providers involved.
   */
  public static AncillariesRemoteDataSourceImpl newInstance(
      AncillariesService ancillariesService,
      AncillariesCloudService ancillariesCloudService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new AncillariesRemoteDataSourceImpl(
        ancillariesService, ancillariesCloudService, remoteDataSourceErrorHandler);
  }
}
