/*
 * Supplies an IberiaPayTokenService through PaymentServicesModule.provideIberiaPayTokenService,
 * fed by an OkHttpClient, a Moshi instance and an ApiEndpointProvider. create() stores the
 * providers without resolving them. get() resolves them and delegates to the static
 * provideIberiaPayTokenService(), which null-checks the module's result.
 * IberiaPayInterceptor_Factory takes a provider of this same service type, so a token service is
 * needed before an IberiaPayInterceptor can be built.
 */
package com.quanorex.android.payment_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.payment_data.services.IberiaPayTokenService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class PaymentServicesModule_ProvideIberiaPayTokenServiceFactory implements Factory<IberiaPayTokenService> {
  private final PaymentServicesModule module;

  /**
   * Supplies the HTTP client for the token service; the binding behind it is chosen where create()
   * is called, not in this class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private PaymentServicesModule_ProvideIberiaPayTokenServiceFactory(PaymentServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public IberiaPayTokenService get() {
    // Each call resolves all three providers and invokes the module again, so this factory never
    // caches a token service itself.
    return provideIberiaPayTokenService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static PaymentServicesModule_ProvideIberiaPayTokenServiceFactory create(
      PaymentServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new PaymentServicesModule_ProvideIberiaPayTokenServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static IberiaPayTokenService provideIberiaPayTokenService(PaymentServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIberiaPayTokenService(okHttpClient, moshi, apiEndpointProvider));
  }
}
