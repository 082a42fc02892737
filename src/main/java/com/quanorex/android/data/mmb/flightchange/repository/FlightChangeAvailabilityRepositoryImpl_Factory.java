/*
 * Builds FlightChangeAvailabilityRepositoryImpl objects for Dagger's dependency graph from two
 * providers: one for the remote availability data source and one for the remote configuration.
 * create only stores the providers. get resolves both providers when it is called and hands their
 * values to newInstance, which calls the repository constructor. newInstance also lets a caller
 * build a repository directly from ready-made dependencies without any providers.
 */
package com.quanorex.android.data.mmb.flightchange.repository;

import com.quanorex.android.data.mmb.flightchange.datasource.FlightChangeAvailabilityRemoteDataSource;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightChangeAvailabilityRepositoryImpl_Factory implements Factory<FlightChangeAvailabilityRepositoryImpl> {
  private final Provider<FlightChangeAvailabilityRemoteDataSource> availabilityRemoteDataSourceProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Private, so instances come only from create.
   */
  private FlightChangeAvailabilityRepositoryImpl_Factory(
      Provider<FlightChangeAvailabilityRemoteDataSource> availabilityRemoteDataSourceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.availabilityRemoteDataSourceProvider = availabilityRemoteDataSourceProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  /**
   * Each call resolves both providers again and returns a new repository. Whether the dependencies
   * themselves are shared depends on how those providers are scoped.
   */
  @Override
  public FlightChangeAvailabilityRepositoryImpl get() {
    return newInstance(availabilityRemoteDataSourceProvider.get(), remoteConfigurationProvider.get());
  }

  public static FlightChangeAvailabilityRepositoryImpl_Factory create(
      Provider<FlightChangeAvailabilityRemoteDataSource> availabilityRemoteDataSourceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new FlightChangeAvailabilityRepositoryImpl_Factory(availabilityRemoteDataSourceProvider, remoteConfigurationProvider);
  }

  public static FlightChangeAvailabilityRepositoryImpl newInstance(
      FlightChangeAvailabilityRemoteDataSource availabilityRemoteDataSource,
      RemoteConfiguration remoteConfiguration) {
    return new FlightChangeAvailabilityRepositoryImpl(availabilityRemoteDataSource, remoteConfiguration);
  }
}
