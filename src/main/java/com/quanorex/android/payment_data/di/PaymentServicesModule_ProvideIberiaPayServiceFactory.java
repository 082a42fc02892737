/*
 * Supplies an IberiaPayService by calling PaymentServicesModule.provideIberiaPayService with an
 * OkHttpClient, a Moshi instance and an ApiEndpointProvider. The providers are captured by
 * create() and resolved only inside get(). get() then hands the resolved values to the static
 * provideIberiaPayService(), which also serves callers that already hold the dependencies and
 * guards against a null return from the module.
 */
package com.quanorex.android.payment_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.payment_data.services.IberiaPayService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class PaymentServicesModule_ProvideIberiaPayServiceFactory implements Factory<IberiaPayService> {
  private final PaymentServicesModule module;

  /**
   * The client passed to the module is whatever this provider supplies; which OkHttpClient binding
   * it points to is decided where create() is called.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private PaymentServicesModule_ProvideIberiaPayServiceFactory(PaymentServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public IberiaPayService get() {
    // Resolution order is client, then Moshi, then endpoint provider, following Java's
    // left-to-right argument evaluation; each call asks the module for a new service.
    return provideIberiaPayService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static PaymentServicesModule_ProvideIberiaPayServiceFactory create(
      PaymentServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new PaymentServicesModule_ProvideIberiaPayServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static IberiaPayService provideIberiaPayService(PaymentServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // A null from the module becomes a NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIberiaPayService(okHttpClient, moshi, apiEndpointProvider));
  }
}
