/*
 * Builds PriceCalendarCloudService instances through
 * ServicesModule.providePriceCalendarCloudService, feeding it an OkHttpClient, a Moshi and an
 * ApiEndpointProvider. create() captures the module and the three providers. get() draws one value
 * from each and hands them to the static helper, which callers holding ready-made arguments can
 * also call directly. No instance is kept, so each get() runs the module method again.
 */
package com.quanorex.android.data.bookingsearch.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.bookingsearch.services.calendar.PriceCalendarCloudService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvidePriceCalendarCloudServiceFactory implements Factory<PriceCalendarCloudService> {
  private final ServicesModule module;

  /**
   * Yields an OkHttpClient, which get() passes as the first argument to the module method.
   */
  private final Provider<OkHttpClient> salesForceHttpClientBuilderProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private ServicesModule_ProvidePriceCalendarCloudServiceFactory(ServicesModule module,
      Provider<OkHttpClient> salesForceHttpClientBuilderProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.salesForceHttpClientBuilderProvider = salesForceHttpClientBuilderProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public PriceCalendarCloudService get() {
    // All three providers are resolved again on every call.
    return providePriceCalendarCloudService(module, salesForceHttpClientBuilderProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static ServicesModule_ProvidePriceCalendarCloudServiceFactory create(
      ServicesModule module, Provider<OkHttpClient> salesForceHttpClientBuilderProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ServicesModule_ProvidePriceCalendarCloudServiceFactory(module, salesForceHttpClientBuilderProvider, moshiProvider, apiEndpointProvider);
  }

  public static PriceCalendarCloudService providePriceCalendarCloudService(ServicesModule instance,
      OkHttpClient salesForceHttpClientBuilder, Moshi moshi,
      ApiEndpointProvider apiEndpointProvider) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePriceCalendarCloudService(salesForceHttpClientBuilder, moshi, apiEndpointProvider));
  }
}
