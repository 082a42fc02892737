/*
 * Builds FlightChangeOrderRemoteDataSource instances from a FlightChangeOrderService and a
 * RemoteDataSourceErrorHandler. Both dependencies are held as providers, resolved on each get(),
 * and passed to newInstance, which calls the data source constructor.
 */
package com.quanorex.android.data.mmb.flightchange.datasource;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.mmb.flightchange.service.FlightChangeOrderService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightChangeOrderRemoteDataSource_Factory implements Factory<FlightChangeOrderRemoteDataSource> {
  private final Provider<FlightChangeOrderService> orderServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  /**
   * Only create() constructs this factory; the providers are stored unresolved.
   */
  private FlightChangeOrderRemoteDataSource_Factory(
      Provider<FlightChangeOrderService> orderServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.orderServiceProvider = orderServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public FlightChangeOrderRemoteDataSource get() {
    // Resolves the order service, then the error handler, and returns a new data source each time,
    // with no caching here.
    return newInstance(orderServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static FlightChangeOrderRemoteDataSource_Factory create(
      Provider<FlightChangeOrderService> orderServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new FlightChangeOrderRemoteDataSource_Factory(orderServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static FlightChangeOrderRemoteDataSource newInstance(
      FlightChangeOrderService orderService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    // Direct constructor call with the order service as first argument and the error handler as
    // second.
    return new FlightChangeOrderRemoteDataSource(orderService, remoteDataSourceErrorHandler);
  }
}
