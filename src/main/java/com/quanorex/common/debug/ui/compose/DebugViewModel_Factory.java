/*
 * Builds DebugViewModel instances for Dagger from six providers: parameters, analytics, cache
 * data, session storage, saved-order deletion and disk cache. create only stores the providers,
 * and nothing is resolved until get is called. get pulls one value from each provider in
 * constructor order and passes them to newInstance, the single place that calls the constructor. A
 * change to the constructor's parameter list must be mirrored in the fields, create, get and
 * newInstance together.
 */
package com.quanorex.common.debug.ui.compose;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.storage.SessionStorageService;
import com.quanorex.android.data.core.datasource.cache.CacheDataSource;
import com.quanorex.android.domain.common.useCases.order.DeleteAllSavedOrdersUseCase;
import com.quanorex.core.analytics.IBFirebaseAnalytics;
import com.quanorex.core.storage.DiskCacheService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<IBFirebaseAnalytics> iBFirebaseAnalyticsProvider;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  private final Provider<SessionStorageService> sessionStorageServiceProvider;

  private final Provider<DeleteAllSavedOrdersUseCase> deleteAllSavedOrdersUseCaseProvider;

  private final Provider<DiskCacheService> diskCacheServiceProvider;

  /**
   * Private so instances come only from create; each provider is stored as given and none is
   * called here.
   */
  private DebugViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<IBFirebaseAnalytics> iBFirebaseAnalyticsProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<SessionStorageService> sessionStorageServiceProvider,
      Provider<DeleteAllSavedOrdersUseCase> deleteAllSavedOrdersUseCaseProvider,
      Provider<DiskCacheService> diskCacheServiceProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.iBFirebaseAnalyticsProvider = iBFirebaseAnalyticsProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.sessionStorageServiceProvider = sessionStorageServiceProvider;
    this.deleteAllSavedOrdersUseCaseProvider = deleteAllSavedOrdersUseCaseProvider;
    this.diskCacheServiceProvider = diskCacheServiceProvider;
  }

  @Override
  public DebugViewModel get() {
    // Every call asks each provider again, so whether the view model gets shared or fresh
    // dependencies depends on how each provider is scoped; the arguments are positional and follow
    // the constructor's parameter order.
    return newInstance(parameterServiceProvider.get(), iBFirebaseAnalyticsProvider.get(), cacheDataSourceProvider.get(), sessionStorageServiceProvider.get(), deleteAllSavedOrdersUseCaseProvider.get(), diskCacheServiceProvider.get());
  }

  /**
   * Entry point for wiring the graph; the providers are not checked for null, so a missing
   * provider only fails when get runs and calls it.
   */
  public static DebugViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBFirebaseAnalytics> iBFirebaseAnalyticsProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<SessionStorageService> sessionStorageServiceProvider,
      Provider<DeleteAllSavedOrdersUseCase> deleteAllSavedOrdersUseCaseProvider,
      Provider<DiskCacheService> diskCacheServiceProvider) {
    return new DebugViewModel_Factory(parameterServiceProvider, iBFirebaseAnalyticsProvider, cacheDataSourceProvider, sessionStorageServiceProvider, deleteAllSavedOrdersUseCaseProvider, diskCacheServiceProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers
   * entirely; each call runs the constructor once.
   */
  public static DebugViewModel newInstance(ParameterService parameterService,
      IBFirebaseAnalytics iBFirebaseAnalytics, CacheDataSource cacheDataSource,
      SessionStorageService sessionStorageService,
      DeleteAllSavedOrdersUseCase deleteAllSavedOrdersUseCase, DiskCacheService diskCacheService) {
    return new DebugViewModel(parameterService, iBFirebaseAnalytics, cacheDataSource, sessionStorageService, deleteAllSavedOrdersUseCase, diskCacheService);
  }
}
