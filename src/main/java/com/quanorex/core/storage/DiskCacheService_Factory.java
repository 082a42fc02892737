/*
 * Dagger factory that builds a DiskCacheService from a Context and a CacheDataSource, each fetched
 * from its own Provider.
 */
package com.quanorex.core.storage;

import android.content.Context;

import com.quanorex.android.data.core.datasource.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DiskCacheService_Factory implements Factory<DiskCacheService> {
  private final Provider<Context> contextProvider;

  private final Provider<CacheDataSource> newCacheDataSourceProvider;

  private DiskCacheService_Factory(Provider<Context> contextProvider,
      Provider<CacheDataSource> newCacheDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.newCacheDataSourceProvider = newCacheDataSourceProvider;
  }

  @Override
  public DiskCacheService get() {
    // Each call asks both providers again and constructs a new DiskCacheService, so any sharing of
    // instances depends on how the providers are scoped.
    return newInstance(contextProvider.get(), newCacheDataSourceProvider.get());
  }

  public static DiskCacheService_Factory create(Provider<Context> contextProvider,
      Provider<CacheDataSource> newCacheDataSourceProvider) {
    return new DiskCacheService_Factory(contextProvider, newCacheDataSourceProvider);
  }

  /**
   * Direct construction path that needs no providers, usable when both dependencies are already in
   * hand.
   */
  public static DiskCacheService newInstance(Context context,
      CacheDataSource newCacheDataSource) {
    return new DiskCacheService(context, newCacheDataSource);
  }
}
