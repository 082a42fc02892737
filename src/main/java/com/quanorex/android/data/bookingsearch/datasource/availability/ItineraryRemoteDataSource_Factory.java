/*
 * Builds ItineraryRemoteDataSource from an AvailabilityItineraryService and a
 * RemoteDataSourceErrorHandler. create captures the two providers. Each get resolves both and
 * passes them to newInstance, which calls the constructor directly. Nothing is cached, so every
 * get returns a separate data source.
 */
package com.quanorex.android.data.bookingsearch.datasource.availability;

import com.quanorex.android.data.bookingsearch.services.availability.AvailabilityItineraryService;
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItineraryRemoteDataSource_Factory
    implements Factory<ItineraryRemoteDataSource> {
  private final Provider<AvailabilityItineraryService> serviceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private ItineraryRemoteDataSource_Factory(
      Provider<AvailabilityItineraryService> serviceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public ItineraryRemoteDataSource get() {
    // The service is resolved before the error handler, and both are taken from their providers
    // again on every call.
    return newInstance(serviceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static ItineraryRemoteDataSource_Factory create(
      Provider<AvailabilityItineraryService> serviceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new ItineraryRemoteDataSource_Factory(
        serviceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Builds the data source from dependencies the caller already holds, without going through
   * providers.
   */
  public static ItineraryRemoteDataSource newInstance(
      AvailabilityItineraryService service,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new ItineraryRemoteDataSource(service, remoteDataSourceErrorHandler);
  }
}
