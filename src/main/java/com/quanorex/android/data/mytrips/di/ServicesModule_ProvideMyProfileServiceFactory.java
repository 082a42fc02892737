/*
 * Supplies MyTripsService for Dagger by delegating to ServicesModule.provideMyProfileService. The
 * factory keeps the module instance plus providers for an OkHttpClient, a Moshi instance and an
 * ApiEndpointProvider. get resolves those three and passes them, with the module, to the static
 * provideMyProfileService. That method calls the module method and rejects a null result, and
 * callers that already hold the dependencies can use it directly.
 */
package com.quanorex.android.data.mytrips.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.mytrips.services.MyTripsService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideMyProfileServiceFactory implements Factory<MyTripsService> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private ServicesModule_ProvideMyProfileServiceFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  /**
   * Every call resolves the HTTP client, Moshi and endpoint provider in that order and invokes the
   * module method again, so nothing here reuses a service from an earlier call.
   */
  @Override
  public MyTripsService get() {
    return provideMyProfileService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static ServicesModule_ProvideMyProfileServiceFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ServicesModule_ProvideMyProfileServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static MyTripsService provideMyProfileService(ServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null service never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMyProfileService(okHttpClient, moshi, apiEndpointProvider));
  }
}
