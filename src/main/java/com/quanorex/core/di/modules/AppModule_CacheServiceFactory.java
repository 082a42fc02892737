/*
 * Builds a CacheService for Dagger: get() resolves a Context and a CacheDataSource, then the
 * static cacheService passes both to the held AppModule instance and rejects a null result. The
 * module instance is kept for the factory's lifetime, but no CacheService is stored, so each get()
 * yields whatever the module method returns on that call.
 */
package com.quanorex.core.di.modules;

import android.content.Context;

import com.quanorex.android.data.core.datasource.cache.CacheDataSource;
import com.quanorex.core.storage.CacheService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_CacheServiceFactory implements Factory<CacheService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CacheDataSource> newCacheDataSourceProvider;

  private AppModule_CacheServiceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<CacheDataSource> newCacheDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.newCacheDataSourceProvider = newCacheDataSourceProvider;
  }

  @Override
  public CacheService get() {
    return cacheService(module, contextProvider.get(), newCacheDataSourceProvider.get());
  }

  public static AppModule_CacheServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<CacheDataSource> newCacheDataSourceProvider) {
    return new AppModule_CacheServiceFactory(module, contextProvider, newCacheDataSourceProvider);
  }

  public static CacheService cacheService(AppModule instance, Context context,
      CacheDataSource newCacheDataSource) {
    // A null return from the module raises NullPointerException here, rather than later in
    // whatever code uses the service.
    return Preconditions.checkNotNullFromProvides(instance.cacheService(context, newCacheDataSource));
  }
}
