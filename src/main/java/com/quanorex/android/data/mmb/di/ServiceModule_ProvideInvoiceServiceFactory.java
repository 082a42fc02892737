/*
 * Produces the InvoiceService binding by passing an OkHttpClient, a Moshi instance and an
 * ApiEndpointProvider to ServiceModule.provideInvoiceService. Construction only records the
 * providers. Each get() resolves them and routes the values through the static
 * provideInvoiceService, which also serves callers that already hold the dependencies.
 */
package com.quanorex.android.data.mmb.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.mmb.invoice.service.InvoiceService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvideInvoiceServiceFactory implements Factory<InvoiceService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  /**
   * Private constructor; create() is the only way in, and no provider is called here.
   */
  private ServiceModule_ProvideInvoiceServiceFactory(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public InvoiceService get() {
    // A fresh module call happens on every get(); this class keeps no cached service.
    return provideInvoiceService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static ServiceModule_ProvideInvoiceServiceFactory create(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ServiceModule_ProvideInvoiceServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static InvoiceService provideInvoiceService(ServiceModule instance, OkHttpClient okHttpClient,
      Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // The module's return value must be non-null; checkNotNullFromProvides turns a null into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideInvoiceService(okHttpClient, moshi, apiEndpointProvider));
  }
}
