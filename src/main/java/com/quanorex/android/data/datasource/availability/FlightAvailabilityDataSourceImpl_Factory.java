/*
 * Builds FlightAvailabilityDataSourceImpl objects for Dagger from a flight availability service
 * and a remote error handler. The constructor, or create, keeps a provider for each. On every get
 * call the factory draws both values and passes them to newInstance, so a new data source results
 * each time, while any sharing of its parts is decided by the providers.
 */
package com.quanorex.android.data.datasource.availability;

import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.services.availability.FlightAvailabilityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlightAvailabilityDataSourceImpl_Factory implements Factory<FlightAvailabilityDataSourceImpl> {
  private final Provider<FlightAvailabilityService> flightAvailabilityServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  public FlightAvailabilityDataSourceImpl_Factory(
      Provider<FlightAvailabilityService> flightAvailabilityServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.flightAvailabilityServiceProvider = flightAvailabilityServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public FlightAvailabilityDataSourceImpl get() {
    // Arguments are evaluated left to right: the availability service is fetched first, and a
    // failure there stops the error handler from being requested.
    return newInstance(flightAvailabilityServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static FlightAvailabilityDataSourceImpl_Factory create(
      Provider<FlightAvailabilityService> flightAvailabilityServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new FlightAvailabilityDataSourceImpl_Factory(flightAvailabilityServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Lets callers build the data source from ready values, skipping providers.
   */
  public static FlightAvailabilityDataSourceImpl newInstance(
      FlightAvailabilityService flightAvailabilityService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new FlightAvailabilityDataSourceImpl(flightAvailabilityService, remoteDataSourceErrorHandler);
  }
}
