/*
 * Supplies HomeRepositoryImpl objects through Dagger's Factory interface from two providers, one
 * for the home remote data source and one for the cache data source. create is the only way to
 * build the factory. get reads both providers, and newInstance passes the values to the
 * constructor in the same order, remote first and cache second.
 */
package com.quanorex.android.data.repository.customer;

import com.quanorex.android.data.core.datasource.cache.CacheDataSource;
import com.quanorex.android.data.datasource.customer.HomeRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  /**
   * The fully qualified type here is the same HomeRemoteDataSource that is imported above.
   */
  private final Provider<com.quanorex.android.data.datasource.customer.HomeRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  private HomeRepositoryImpl_Factory(
      Provider<com.quanorex.android.data.datasource.customer.HomeRemoteDataSource> remoteDataSourceProvider,
      Provider<CacheDataSource> cacheDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get(), cacheDataSourceProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(
      Provider<com.quanorex.android.data.datasource.customer.HomeRemoteDataSource> remoteDataSourceProvider,
      Provider<CacheDataSource> cacheDataSourceProvider) {
    return new HomeRepositoryImpl_Factory(remoteDataSourceProvider, cacheDataSourceProvider);
  }

  public static HomeRepositoryImpl newInstance(HomeRemoteDataSource remoteDataSource,
      CacheDataSource cacheDataSource) {
    return new HomeRepositoryImpl(remoteDataSource, cacheDataSource);
  }
}
