/*
 * Supplies a FlightChangeAvailabilityService to the dependency graph by having ServiceModule build
 * it from an OkHttpClient, a Moshi instance and an ApiEndpointProvider. The factory holds only
 * providers, so nothing is resolved until get() runs. get() then pulls one value from each
 * provider and passes them to the static provide method, which delegates to the module and rejects
 * a null result.
 */
package com.quanorex.android.data.mmb.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.mmb.flightchange.service.FlightChangeAvailabilityService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvideFlightChangeAvailabilityServiceFactory implements Factory<FlightChangeAvailabilityService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  /**
   * Private, so instances come only from create(); the providers are stored without being called.
   */
  private ServiceModule_ProvideFlightChangeAvailabilityServiceFactory(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public FlightChangeAvailabilityService get() {
    // Java evaluates arguments left to right, so the HTTP client is fetched before Moshi and the
    // endpoint provider. Each call asks the module again rather than reusing an earlier service.
    return provideFlightChangeAvailabilityService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static ServiceModule_ProvideFlightChangeAvailabilityServiceFactory create(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ServiceModule_ProvideFlightChangeAvailabilityServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static FlightChangeAvailabilityService provideFlightChangeAvailabilityService(
      ServiceModule instance, OkHttpClient okHttpClient, Moshi moshi,
      ApiEndpointProvider apiEndpointProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideFlightChangeAvailabilityService(okHttpClient, moshi, apiEndpointProvider));
  }
}
