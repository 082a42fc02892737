/*
 * Supplies CalculatePointsService objects to Dagger by passing an endpoint selector, an
 * OkHttpClient and a Gson to a provider method on ServicesModule. The graph calls create once with
 * the module and three providers. Each later get() resolves those providers and hands the values
 * to the static helper, which calls the module and rejects a null result. The factory caches
 * nothing, so any reuse of the service depends on how the caller scopes this factory.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.prlm.pc.CalculatePointsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideCalculatePointsService$iberiaClassic_productionReleaseFactory implements Factory<CalculatePointsService> {
  // The module whose provider method actually builds the service; get() passes it to the static
  // helper on every call.
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private ServicesModule_ProvideCalculatePointsService$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CalculatePointsService get() {
    // Java evaluates the three arguments left to right, endpoint selector first, and does so on
    // every call, so a provider that throws stops the build before the module is reached.
    return provideCalculatePointsService$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvideCalculatePointsService$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideCalculatePointsService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  public static CalculatePointsService provideCalculatePointsService$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector,
      OkHttpClient okHttpClient, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCalculatePointsService$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
