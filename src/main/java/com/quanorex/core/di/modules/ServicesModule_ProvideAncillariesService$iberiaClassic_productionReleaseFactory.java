/*
 * Supplies an AncillariesService to Dagger, built by ServicesModule from an ApiEndpointSelector,
 * an OkHttpClient and a Gson instance. Each dependency arrives as a Provider, so nothing is
 * resolved until get() runs; get() then pulls all three and passes them, in the module's parameter
 * order, to the static method. That static method can also be called on its own when the three
 * objects are already at hand, and it refuses a null result from the module.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.core.net.utils.ApiEndpointSelector;
import com.quanorex.core.services.ass.services.AncillariesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideAncillariesService$iberiaClassic_productionReleaseFactory implements Factory<AncillariesService> {
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ServicesModule_ProvideAncillariesService$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AncillariesService get() {
    // Arguments are resolved left to right on every call, so the endpoint selector, HTTP client
    // and Gson are requested each time; this factory keeps none of them between calls.
    return provideAncillariesService$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvideAncillariesService$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideAncillariesService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  public static AncillariesService provideAncillariesService$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient,
      Gson gson) {
    // If the module returns null, checkNotNullFromProvides throws instead of letting a null
    // service reach the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAncillariesService$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
