/*
 * Supplies AvailabilityItineraryService instances by handing an OkHttpClient, a Moshi and an
 * ApiEndpointProvider to ServicesModule.provideItineraryService. create() stores the module and
 * the three providers. Each get() pulls one value from every provider and passes them through the
 * static provideItineraryService, where checkNotNullFromProvides throws NullPointerException if
 * the module method returns null. Nothing is cached here, so every get() runs the module method
 * again.
 */
package com.quanorex.android.data.bookingsearch.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.bookingsearch.services.availability.AvailabilityItineraryService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideItineraryServiceFactory implements Factory<AvailabilityItineraryService> {
  /**
   * Module instance whose provideItineraryService method builds the service; it is kept so the
   * static helper can call it.
   */
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private ServicesModule_ProvideItineraryServiceFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public AvailabilityItineraryService get() {
    // The providers are read here on each call, not in the constructor. The argument order must
    // match the module method's parameters.
    return provideItineraryService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static ServicesModule_ProvideItineraryServiceFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ServicesModule_ProvideItineraryServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static AvailabilityItineraryService provideItineraryService(ServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideItineraryService(okHttpClient, moshi, apiEndpointProvider));
  }
}
