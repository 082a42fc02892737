/*
 * Supplies LocationRepositoryImpl objects through Dagger's Factory interface from three providers:
 * the location remote data source, the cache data source and the remote configuration. The private
 * constructor leaves create as the only way to get a factory. get resolves all three providers in
 * the order remote, cache, configuration, and passes them to newInstance, whose parameter order
 * matches the constructor.
 */
package com.quanorex.android.data.repository.location;

import com.quanorex.android.data.core.datasource.cache.CacheDataSource;
import com.quanorex.android.data.datasource.location.LocationRemoteDataSource;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  /**
   * The fully qualified name refers to the same LocationRemoteDataSource type that is imported
   * above.
   */
  private final Provider<com.quanorex.android.data.datasource.location.LocationRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private LocationRepositoryImpl_Factory(
      Provider<com.quanorex.android.data.datasource.location.LocationRemoteDataSource> remoteDataSourceProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // No instance is kept between calls: each get resolves all three dependencies again and
    // returns a separate repository.
    return newInstance(remoteDataSourceProvider.get(), cacheDataSourceProvider.get(), remoteConfigurationProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<com.quanorex.android.data.datasource.location.LocationRemoteDataSource> remoteDataSourceProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new LocationRepositoryImpl_Factory(remoteDataSourceProvider, cacheDataSourceProvider, remoteConfigurationProvider);
  }

  /**
   * newInstance can be called directly with existing dependencies to build a repository without
   * going through any provider.
   */
  public static LocationRepositoryImpl newInstance(
      LocationRemoteDataSource remoteDataSource, CacheDataSource cacheDataSource,
      RemoteConfiguration remoteConfiguration) {
    return new LocationRepositoryImpl(remoteDataSource, cacheDataSource, remoteConfiguration);
  }
}
