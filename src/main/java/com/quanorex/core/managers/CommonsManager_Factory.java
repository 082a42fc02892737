/*
 * Builds CommonsManager instances for Dagger from four providers: Gson, CommonsDao,
 * CacheDataSource and RemoteConfigurationService. create() stores the providers, and get()
 * resolves each one and hands the results to newInstance, which calls the CommonsManager
 * constructor. Every get() call makes a new CommonsManager. Whether its dependencies are shared
 * depends on the providers given to create().
 */
package com.quanorex.core.managers;

import com.google.gson.Gson;
import com.quanorex.android.data.core.datasource.cache.CacheDataSource;
import com.quanorex.core.daos.CommonsDao;
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommonsManager_Factory implements Factory<CommonsManager> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CommonsDao> commonsDaoProvider;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  private final Provider<RemoteConfigurationService> remoteConfigurationServiceProvider;

  /**
   * Private, so create() is the only way to obtain a factory. The providers are kept as they are
   * and only resolved later, in get().
   */
  private CommonsManager_Factory(Provider<Gson> gsonProvider,
      Provider<CommonsDao> commonsDaoProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.commonsDaoProvider = commonsDaoProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.remoteConfigurationServiceProvider = remoteConfigurationServiceProvider;
  }

  @Override
  public CommonsManager get() {
    return newInstance(gsonProvider.get(), commonsDaoProvider.get(), cacheDataSourceProvider.get(), remoteConfigurationServiceProvider.get());
  }

  public static CommonsManager_Factory create(Provider<Gson> gsonProvider,
      Provider<CommonsDao> commonsDaoProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider) {
    return new CommonsManager_Factory(gsonProvider, commonsDaoProvider, cacheDataSourceProvider, remoteConfigurationServiceProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build a CommonsManager without going
   * through providers.
   */
  public static CommonsManager newInstance(Gson gson, CommonsDao commonsDao,
      CacheDataSource cacheDataSource, RemoteConfigurationService remoteConfigurationService) {
    return new CommonsManager(gson, commonsDao, cacheDataSource, remoteConfigurationService);
  }
}
