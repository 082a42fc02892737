/*
 * Builds CommonsService objects for Dagger from ServicesModule, using an endpoint selector, an
 * OkHttpClient and a Gson taken from injected providers. create stores the module and the
 * providers, and get() pulls one value from each provider and routes them through the static
 * helper. The helper calls the module and refuses a null result, so any service this factory hands
 * out is non-null.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.net.services.CommonsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideCommonsService$iberiaClassic_productionReleaseFactory implements Factory<CommonsService> {
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  // Private, so instances come only from create; no argument is checked here, and a null provider
  // fails only when get() calls it.
  private ServicesModule_ProvideCommonsService$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CommonsService get() {
    // Each call asks every provider again, so whether the same client or Gson is shared depends on
    // those providers, not on this factory.
    return provideCommonsService$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvideCommonsService$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideCommonsService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  // Static so callers holding plain dependencies can build the service without a factory instance.
  public static CommonsService provideCommonsService$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector,
      OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonsService$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
