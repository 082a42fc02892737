/*
 * Supplies PaymentCloudService for Dagger by calling
 * PaymentCloudServicesModule.provideIberiaPayCloudService. The factory holds the module and
 * providers for the OkHttpClient, Moshi and ApiEndpointProvider. get reads those providers at call
 * time and routes everything through the static provideIberiaPayCloudService. That method calls
 * the module and checks the result for null. The static entry point lets code holding the three
 * values obtain a service without building a factory.
 */
package com.quanorex.android.data.payment.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.payment.services.PaymentCloudService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class PaymentCloudServicesModule_ProvideIberiaPayCloudServiceFactory implements Factory<PaymentCloudService> {
  private final PaymentCloudServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  /**
   * The module is kept as a plain instance rather than a provider, because its method is invoked
   * on that same object for every service produced.
   */
  private PaymentCloudServicesModule_ProvideIberiaPayCloudServiceFactory(
      PaymentCloudServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  /**
   * Each call reads all three providers and asks the module for a service again, so repeated calls
   * do not share a cached result from this factory.
   */
  @Override
  public PaymentCloudService get() {
    return provideIberiaPayCloudService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static PaymentCloudServicesModule_ProvideIberiaPayCloudServiceFactory create(
      PaymentCloudServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new PaymentCloudServicesModule_ProvideIberiaPayCloudServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static PaymentCloudService provideIberiaPayCloudService(PaymentCloudServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of handing null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideIberiaPayCloudService(okHttpClient, moshi, apiEndpointProvider));
  }
}
