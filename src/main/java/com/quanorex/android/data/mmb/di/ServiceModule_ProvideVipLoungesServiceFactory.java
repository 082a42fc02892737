/*
 * Supplies the VipLoungesService by feeding an OkHttpClient, a Moshi instance and an
 * ApiEndpointProvider into ServiceModule.provideVipLoungesService. The factory stores providers at
 * creation and resolves them only inside get(). It then routes the values through the static
 * provide method, which null-checks the service the module returns.
 */
package com.quanorex.android.data.mmb.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.mmb.viplounges.service.VipLoungesService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvideVipLoungesServiceFactory implements Factory<VipLoungesService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  /**
   * Only create() calls this; the providers are kept as given, without being resolved.
   */
  private ServiceModule_ProvideVipLoungesServiceFactory(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public VipLoungesService get() {
    // Resolves the HTTP client, Moshi and endpoint provider in that order, then asks the module
    // for a new service on every call.
    return provideVipLoungesService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static ServiceModule_ProvideVipLoungesServiceFactory create(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ServiceModule_ProvideVipLoungesServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static VipLoungesService provideVipLoungesService(ServiceModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // Usable without a factory instance. A null from the module becomes a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideVipLoungesService(okHttpClient, moshi, apiEndpointProvider));
  }
}
