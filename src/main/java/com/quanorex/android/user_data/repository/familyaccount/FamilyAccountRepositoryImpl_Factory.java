/*
 * Assembles FamilyAccountRepositoryImpl from three dependencies: a FamilyAccountDataSourceImpl, a
 * CacheDataSource and a RemoteConfiguration. create() captures one provider for each dependency,
 * and get() resolves all three before it calls the repository constructor. The constructor's
 * argument order matches the order in which the providers are passed in.
 */
package com.quanorex.android.user_data.repository.familyaccount;

import com.quanorex.android.data.core.datasource.cache.CacheDataSource;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.user_data.datasource.familyaccount.FamilyAccountDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FamilyAccountRepositoryImpl_Factory implements Factory<FamilyAccountRepositoryImpl> {
  private final Provider<FamilyAccountDataSourceImpl> dataSourceImplProvider;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private FamilyAccountRepositoryImpl_Factory(
      Provider<FamilyAccountDataSourceImpl> dataSourceImplProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.dataSourceImplProvider = dataSourceImplProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public FamilyAccountRepositoryImpl get() {
    // Providers are queried in constructor order (data source, cache, remote configuration); if
    // any of them throws, no repository is built. Every call produces a new repository.
    return new FamilyAccountRepositoryImpl(dataSourceImplProvider.get(), cacheDataSourceProvider.get(), remoteConfigurationProvider.get());
  }

  public static FamilyAccountRepositoryImpl_Factory create(
      Provider<FamilyAccountDataSourceImpl> dataSourceImplProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new FamilyAccountRepositoryImpl_Factory(dataSourceImplProvider, cacheDataSourceProvider, remoteConfigurationProvider);
  }

  /**
   * Takes already resolved dependencies in the constructor's order and never touches the
   * providers.
   */
  public static FamilyAccountRepositoryImpl newInstance(FamilyAccountDataSourceImpl dataSourceImpl,
      CacheDataSource cacheDataSource, RemoteConfiguration remoteConfiguration) {
    return new FamilyAccountRepositoryImpl(dataSourceImpl, cacheDataSource, remoteConfiguration);
  }
}
