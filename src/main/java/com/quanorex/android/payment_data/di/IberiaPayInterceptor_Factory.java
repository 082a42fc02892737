/*
 * Builds IberiaPayInterceptor objects for dependency injection from three providers that are
 * resolved only when get() is called. create() wraps the providers without touching them. get()
 * asks each provider for its value and hands the results to newInstance(), which is the plain
 * constructor call, so code that already holds the token service, cache and encoding helper can
 * call newInstance() directly and skip the providers.
 */
package com.quanorex.android.payment_data.di;

import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.android.data.core.datasource.cache.CacheDataSource;
import com.quanorex.android.payment_data.services.IberiaPayTokenService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IberiaPayInterceptor_Factory implements Factory<IberiaPayInterceptor> {
  private final Provider<IberiaPayTokenService> iberiaPayTokenServiceProvider;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  /**
   * Private, so instances come only from create(); the providers are stored exactly as given, with
   * no null checks at this point.
   */
  private IberiaPayInterceptor_Factory(
      Provider<IberiaPayTokenService> iberiaPayTokenServiceProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<EncodingUtils> encodingUtilsProvider) {
    this.iberiaPayTokenServiceProvider = iberiaPayTokenServiceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
  }

  @Override
  public IberiaPayInterceptor get() {
    // Java evaluates arguments left to right, so the token service is resolved first, then the
    // cache, then the encoding helper. Each call builds a new interceptor.
    return newInstance(iberiaPayTokenServiceProvider.get(), cacheDataSourceProvider.get(), encodingUtilsProvider.get());
  }

  public static IberiaPayInterceptor_Factory create(
      Provider<IberiaPayTokenService> iberiaPayTokenServiceProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<EncodingUtils> encodingUtilsProvider) {
    return new IberiaPayInterceptor_Factory(iberiaPayTokenServiceProvider, cacheDataSourceProvider, encodingUtilsProvider);
  }

  public static IberiaPayInterceptor newInstance(IberiaPayTokenService iberiaPayTokenService,
      CacheDataSource cacheDataSource, EncodingUtils encodingUtils) {
    return new IberiaPayInterceptor(iberiaPayTokenService, cacheDataSource, encodingUtils);
  }
}
