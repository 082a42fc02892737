/*
 * Supplies the FlightChangeOrderService by delegating to ServiceModule's
 * provideFlightChangeManagementService, so the bound type and the module method carry different
 * names. Three providers (HTTP client, Moshi, endpoint provider) are kept unresolved until get().
 * get() resolves each provider once per call and forwards the values through the static provide
 * method, which null-checks the module's result.
 */
package com.quanorex.android.data.mmb.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.mmb.flightchange.service.FlightChangeOrderService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvideFlightChangeManagementServiceFactory implements Factory<FlightChangeOrderService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  /**
   * Reachable only through create(). Storing providers instead of values lets the graph resolve
   * them on demand.
   */
  private ServiceModule_ProvideFlightChangeManagementServiceFactory(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public FlightChangeOrderService get() {
    // All three providers are queried on every call, in argument order. Any exception they throw
    // propagates before the module method runs.
    return provideFlightChangeManagementService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static ServiceModule_ProvideFlightChangeManagementServiceFactory create(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ServiceModule_ProvideFlightChangeManagementServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static FlightChangeOrderService provideFlightChangeManagementService(ServiceModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // A null returned by the module fails here with a NullPointerException rather than reaching
    // the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFlightChangeManagementService(okHttpClient, moshi, apiEndpointProvider));
  }
}
