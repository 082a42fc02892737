/*
 * Builds PassengerAcceptanceRemoteDataSource objects for Dagger from two stored providers, one for
 * a PassengerAcceptanceService and one for a RemoteDataSourceErrorHandler. Callers obtain the
 * factory through create and then call get, which resolves both providers and hands the results to
 * newInstance. Callers that already hold both dependencies can call newInstance directly.
 */
package com.quanorex.android.data.checkin.passengeracceptance.datasource;

import com.quanorex.android.data.checkin.passengeracceptance.services.PassengerAcceptanceService;
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengerAcceptanceRemoteDataSource_Factory implements Factory<PassengerAcceptanceRemoteDataSource> {
  private final Provider<PassengerAcceptanceService> passengerAcceptanceServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are only stored here, so
   * nothing is built until get runs.
   */
  private PassengerAcceptanceRemoteDataSource_Factory(
      Provider<PassengerAcceptanceService> passengerAcceptanceServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.passengerAcceptanceServiceProvider = passengerAcceptanceServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public PassengerAcceptanceRemoteDataSource get() {
    // Each call resolves both providers again, the service first and then the error handler by
    // Java's left-to-right argument order, and returns a new data source.
    return newInstance(passengerAcceptanceServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static PassengerAcceptanceRemoteDataSource_Factory create(
      Provider<PassengerAcceptanceService> passengerAcceptanceServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new PassengerAcceptanceRemoteDataSource_Factory(passengerAcceptanceServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static PassengerAcceptanceRemoteDataSource newInstance(PassengerAcceptanceService passengerAcceptanceService, RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new PassengerAcceptanceRemoteDataSource(passengerAcceptanceService, remoteDataSourceErrorHandler);
  }
}
