/*
 * Supplies an AncillariesPayService by delegating to
 * PaymentServicesModule.provideAncillariesPayService with an OkHttpClient, a Moshi instance and an
 * ApiEndpointProvider. create() only stores the module and the three providers. get() resolves
 * those providers and passes them, together with the module, to the static
 * provideAncillariesPayService(), which rejects a null result from the module.
 */
package com.quanorex.android.payment_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.payment_data.services.AncillariesPayService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class PaymentServicesModule_ProvideAncillariesPayServiceFactory implements Factory<AncillariesPayService> {
  /**
   * The module whose provide method does the actual construction; it is kept for the life of this
   * factory and never replaced.
   */
  private final PaymentServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private PaymentServicesModule_ProvideAncillariesPayServiceFactory(PaymentServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public AncillariesPayService get() {
    // Each call resolves all three providers again and calls the module method again, so any reuse
    // of one service instance has to come from scoping outside this class.
    return provideAncillariesPayService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static PaymentServicesModule_ProvideAncillariesPayServiceFactory create(
      PaymentServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new PaymentServicesModule_ProvideAncillariesPayServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static AncillariesPayService provideAncillariesPayService(PaymentServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service never reaches the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideAncillariesPayService(okHttpClient, moshi, apiEndpointProvider));
  }
}
