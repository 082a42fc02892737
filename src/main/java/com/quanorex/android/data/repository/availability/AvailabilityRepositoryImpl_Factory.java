/*
 * Supplies AvailabilityRepositoryImpl objects through Dagger's Factory interface, built from a
 * remote availability data source and a remote configuration. The constructor is private, so
 * create is the only way to obtain a factory, and it keeps both providers. Each get pulls one
 * value from each provider and passes them to newInstance, which holds the only constructor call.
 */
package com.quanorex.android.data.repository.availability;

import com.quanorex.android.data.datasource.availability.AvailabilityRemoteDataSource;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvailabilityRepositoryImpl_Factory implements Factory<AvailabilityRepositoryImpl> {
  private final Provider<AvailabilityRemoteDataSource> availabilityRemoteDataSourceProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private AvailabilityRepositoryImpl_Factory(
      Provider<AvailabilityRemoteDataSource> availabilityRemoteDataSourceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.availabilityRemoteDataSourceProvider = availabilityRemoteDataSourceProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public AvailabilityRepositoryImpl get() {
    // Every call asks both providers again and builds a new repository, so this factory caches
    // nothing. Any sharing of the data source or configuration comes from how the providers
    // behave.
    return newInstance(availabilityRemoteDataSourceProvider.get(), remoteConfigurationProvider.get());
  }

  public static AvailabilityRepositoryImpl_Factory create(
      Provider<AvailabilityRemoteDataSource> availabilityRemoteDataSourceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new AvailabilityRepositoryImpl_Factory(availabilityRemoteDataSourceProvider, remoteConfigurationProvider);
  }

  public static AvailabilityRepositoryImpl newInstance(
      AvailabilityRemoteDataSource availabilityRemoteDataSource,
      RemoteConfiguration remoteConfiguration) {
    return new AvailabilityRepositoryImpl(availabilityRemoteDataSource, remoteConfiguration);
  }
}
