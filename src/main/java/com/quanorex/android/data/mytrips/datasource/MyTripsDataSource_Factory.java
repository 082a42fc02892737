/*
 * Builds MyTripsDataSource objects for Dagger. create only stores the two providers. Each get call
 * then pulls a MyTripsService and a RemoteDataSourceErrorHandler from them and hands both to
 * newInstance, which runs the constructor. Because nothing is resolved until get runs, create can
 * be called before the bindings behind the providers are able to supply values.
 */
package com.quanorex.android.data.mytrips.datasource;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.mytrips.services.MyTripsService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyTripsDataSource_Factory implements Factory<MyTripsDataSource> {
  private final Provider<MyTripsService> myTripsServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private MyTripsDataSource_Factory(
      Provider<MyTripsService> myTripsServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.myTripsServiceProvider = myTripsServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  /**
   * Each call constructs a new MyTripsDataSource, asking the service provider first and then the
   * error-handler provider, since Java evaluates arguments left to right.
   */
  @Override
  public MyTripsDataSource get() {
    return newInstance(
        myTripsServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static MyTripsDataSource_Factory create(
      Provider<MyTripsService> myTripsServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new MyTripsDataSource_Factory(
        myTripsServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static MyTripsDataSource newInstance(
      MyTripsService myTripsService, RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new MyTripsDataSource(myTripsService, remoteDataSourceErrorHandler);
  }
}
