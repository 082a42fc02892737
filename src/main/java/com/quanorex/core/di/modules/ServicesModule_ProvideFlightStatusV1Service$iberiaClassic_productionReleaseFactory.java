/*
 * Creates FlightStatusV1Service objects for Dagger through a provider method on ServicesModule
 * that takes an endpoint selector, an OkHttpClient and a Gson. create records the module and one
 * provider for each dependency. get() resolves all three and passes them to the static helper. The
 * helper calls the module and throws if it returns null, so callers never receive a null service.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.flightStatus.common.net.service.FlightStatusV1Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideFlightStatusV1Service$iberiaClassic_productionReleaseFactory implements Factory<FlightStatusV1Service> {
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  // The constructor only stores references; no provider is called until the first get().
  private ServicesModule_ProvideFlightStatusV1Service$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FlightStatusV1Service get() {
    // Every call repeats the three provider lookups and the module call, so two calls can yield
    // two distinct service objects.
    return provideFlightStatusV1Service$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvideFlightStatusV1Service$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideFlightStatusV1Service$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  // Usable without a factory instance when the caller already holds the module and the resolved
  // dependencies.
  public static FlightStatusV1Service provideFlightStatusV1Service$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector,
      OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlightStatusV1Service$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
