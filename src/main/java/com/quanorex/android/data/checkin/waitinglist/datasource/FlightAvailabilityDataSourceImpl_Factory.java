/*
 * Produces FlightAvailabilityDataSourceImpl objects for Dagger by combining a
 * FlightAvailabilityService with a RemoteDataSourceErrorHandler, each taken from a stored
 * provider. create is the only public way to build the factory. get resolves both providers and
 * delegates construction to newInstance, which callers can also use directly.
 */
package com.quanorex.android.data.checkin.waitinglist.datasource;

import com.quanorex.android.data.checkin.waitinglist.service.FlightAvailabilityService;
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightAvailabilityDataSourceImpl_Factory implements Factory<FlightAvailabilityDataSourceImpl> {
  private final Provider<FlightAvailabilityService> flightAvailabilityServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private FlightAvailabilityDataSourceImpl_Factory(
      Provider<FlightAvailabilityService> flightAvailabilityServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.flightAvailabilityServiceProvider = flightAvailabilityServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public FlightAvailabilityDataSourceImpl get() {
    // Both providers are resolved on every call in argument order, the service and then the error
    // handler, and a new data source is constructed each time.
    return newInstance(flightAvailabilityServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static FlightAvailabilityDataSourceImpl_Factory create(
      Provider<FlightAvailabilityService> flightAvailabilityServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new FlightAvailabilityDataSourceImpl_Factory(flightAvailabilityServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * This is the one place here that invokes the data source constructor, so a change to its
   * parameter list needs matching edits to this signature and to get.
   */
  public static FlightAvailabilityDataSourceImpl newInstance(FlightAvailabilityService flightAvailabilityService, RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new FlightAvailabilityDataSourceImpl(flightAvailabilityService, remoteDataSourceErrorHandler);
  }
}
