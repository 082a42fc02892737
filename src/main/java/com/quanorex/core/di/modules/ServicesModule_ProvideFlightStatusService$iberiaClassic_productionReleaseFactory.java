/*
 * Hands FlightStatusService objects to Dagger, built by ServicesModule from an endpoint selector,
 * an OkHttpClient and a Gson. The three dependencies arrive as providers passed to create. On each
 * get() they are resolved and forwarded to the static helper, which calls the module and turns a
 * null result into an exception. The factory does not keep the service it returns.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.flightStatus.common.net.service.FlightStatusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideFlightStatusService$iberiaClassic_productionReleaseFactory implements Factory<FlightStatusService> {
  // The module's provider method does the construction; this factory only gathers its arguments.
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private ServicesModule_ProvideFlightStatusService$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FlightStatusService get() {
    // Resolves the selector, client and Gson in that order per call; an exception from any
    // provider propagates unchanged.
    return provideFlightStatusService$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvideFlightStatusService$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideFlightStatusService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  public static FlightStatusService provideFlightStatusService$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector,
      OkHttpClient okHttpClient, Gson gson) {
    // A null from the module raises NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideFlightStatusService$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
