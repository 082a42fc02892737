/*
 * Supplies FlightChangeOrderRepositoryImpl instances to Dagger from a single provider of the
 * remote order data source. create wraps the provider without resolving it. get resolves it only
 * when a repository is requested and passes the value through newInstance to the constructor.
 */
package com.quanorex.android.data.mmb.flightchange.repository;

import com.quanorex.android.data.mmb.flightchange.datasource.FlightChangeOrderRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightChangeOrderRepositoryImpl_Factory implements Factory<FlightChangeOrderRepositoryImpl> {
  private final Provider<FlightChangeOrderRemoteDataSource> orderDataSourceProvider;

  private FlightChangeOrderRepositoryImpl_Factory(
      Provider<FlightChangeOrderRemoteDataSource> orderDataSourceProvider) {
    this.orderDataSourceProvider = orderDataSourceProvider;
  }

  /**
   * Builds a new repository on every call rather than caching one.
   */
  @Override
  public FlightChangeOrderRepositoryImpl get() {
    return newInstance(orderDataSourceProvider.get());
  }

  public static FlightChangeOrderRepositoryImpl_Factory create(
      Provider<FlightChangeOrderRemoteDataSource> orderDataSourceProvider) {
    return new FlightChangeOrderRepositoryImpl_Factory(orderDataSourceProvider);
  }

  public static FlightChangeOrderRepositoryImpl newInstance(
      FlightChangeOrderRemoteDataSource orderDataSource) {
    return new FlightChangeOrderRepositoryImpl(orderDataSource);
  }
}
