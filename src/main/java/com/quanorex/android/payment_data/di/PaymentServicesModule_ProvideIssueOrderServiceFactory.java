/*
 * Supplies an IssueOrderService by passing an OkHttpClient, a Moshi instance and an
 * ApiEndpointProvider to PaymentServicesModule.provideIssueOrderService. Providers are held from
 * create() onward but resolved only when get() runs. The static provideIssueOrderService() does
 * the delegation and null check, so the same path serves callers that supply the dependencies
 * directly.
 */
package com.quanorex.android.payment_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.payment_data.services.IssueOrderService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class PaymentServicesModule_ProvideIssueOrderServiceFactory implements Factory<IssueOrderService> {
  /**
   * Module instance used for every call; the factory adds no construction logic of its own beyond
   * resolving arguments.
   */
  private final PaymentServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private PaymentServicesModule_ProvideIssueOrderServiceFactory(PaymentServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public IssueOrderService get() {
    // Arguments are resolved left to right, client first and endpoint provider last; a failure in
    // an earlier provider means the later providers are never asked.
    return provideIssueOrderService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static PaymentServicesModule_ProvideIssueOrderServiceFactory create(
      PaymentServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new PaymentServicesModule_ProvideIssueOrderServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static IssueOrderService provideIssueOrderService(PaymentServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // Throws a NullPointerException if the module returns null, so injection never receives a null
    // IssueOrderService.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueOrderService(okHttpClient, moshi, apiEndpointProvider));
  }
}
