/*
 * Supplies a BiometricService to Dagger, made by ServicesModule from the same three inputs as the
 * other service factories: an ApiEndpointSelector, an OkHttpClient and a Gson. create() or the
 * constructor stores the module and the providers; get() resolves each provider and passes the
 * values to the static method, which invokes the module and guards against a null result. Callers
 * holding the three objects already can use the static method directly and skip the providers.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.core.net.services.BiometricService;
import com.quanorex.core.net.utils.ApiEndpointSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvidesBiometricsService$iberiaClassic_productionReleaseFactory implements Factory<BiometricService> {
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ServicesModule_ProvidesBiometricsService$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BiometricService get() {
    // Each call resolves all three providers before the module is reached, so an exception from
    // any of them ends the call without a service being built.
    return providesBiometricsService$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvidesBiometricsService$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvidesBiometricsService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  public static BiometricService providesBiometricsService$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient,
      Gson gson) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, keeping
    // null out of injected fields.
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricsService$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
