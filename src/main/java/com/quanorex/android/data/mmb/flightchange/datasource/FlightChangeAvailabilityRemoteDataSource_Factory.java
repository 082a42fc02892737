/*
 * Builds FlightChangeAvailabilityRemoteDataSource instances from a FlightChangeAvailabilityService
 * and a RemoteDataSourceErrorHandler. The two are stored as providers and resolved on each get(),
 * so every call constructs a new data source through newInstance. The service dependency is
 * typically supplied by the ServiceModule availability factory in the same graph.
 */
package com.quanorex.android.data.mmb.flightchange.datasource;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.mmb.flightchange.service.FlightChangeAvailabilityService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightChangeAvailabilityRemoteDataSource_Factory implements Factory<FlightChangeAvailabilityRemoteDataSource> {
  private final Provider<FlightChangeAvailabilityService> availabilityServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  /**
   * Private, so the factory is obtained only via create(). No provider is resolved during
   * construction.
   */
  private FlightChangeAvailabilityRemoteDataSource_Factory(
      Provider<FlightChangeAvailabilityService> availabilityServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.availabilityServiceProvider = availabilityServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public FlightChangeAvailabilityRemoteDataSource get() {
    // The service provider is resolved before the error-handler provider, and a new data source is
    // built on every call.
    return newInstance(availabilityServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static FlightChangeAvailabilityRemoteDataSource_Factory create(
      Provider<FlightChangeAvailabilityService> availabilityServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new FlightChangeAvailabilityRemoteDataSource_Factory(availabilityServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static FlightChangeAvailabilityRemoteDataSource newInstance(
      FlightChangeAvailabilityService availabilityService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    // Uses the data source's constructor directly, passing the service first and the error handler
    // second.
    return new FlightChangeAvailabilityRemoteDataSource(availabilityService, remoteDataSourceErrorHandler);
  }
}
