/*
 * Supplies a PaymentService by delegating to PaymentServicesModule.providePaymentService with an
 * OkHttpClient, a Moshi instance and an ApiEndpointProvider. create() keeps the module and
 * providers unresolved. get() resolves each provider and routes them through the static
 * providePaymentService(), which null-checks whatever the module returns.
 */
package com.quanorex.android.payment_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.payment_data.services.PaymentService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class PaymentServicesModule_ProvidePaymentServiceFactory implements Factory<PaymentService> {
  private final PaymentServicesModule module;

  /**
   * The HTTP client handed to the module; any interceptors on it are configured by whichever
   * binding this provider resolves to.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private PaymentServicesModule_ProvidePaymentServiceFactory(PaymentServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public PaymentService get() {
    // Every call resolves the three providers again and creates a new service through the module;
    // any sharing has to come from elsewhere.
    return providePaymentService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static PaymentServicesModule_ProvidePaymentServiceFactory create(
      PaymentServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new PaymentServicesModule_ProvidePaymentServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static PaymentService providePaymentService(PaymentServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so a null
    // PaymentService is never injected.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentService(okHttpClient, moshi, apiEndpointProvider));
  }
}
