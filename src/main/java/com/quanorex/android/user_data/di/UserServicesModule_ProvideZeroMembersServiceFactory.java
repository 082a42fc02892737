/*
 * Builds a ZeroMembersService by passing an OkHttpClient, a Moshi instance and an
 * ApiEndpointProvider to UserServicesModule.provideZeroMembersService. create() stores the three
 * providers, and every get() queries them again, so each call returns whatever the module method
 * yields for the current dependency values; nothing is cached here.
 */
package com.quanorex.android.user_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.user_data.services.zero.ZeroMembersService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class UserServicesModule_ProvideZeroMembersServiceFactory implements Factory<ZeroMembersService> {
  private final UserServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private UserServicesModule_ProvideZeroMembersServiceFactory(UserServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public ZeroMembersService get() {
    // The providers are read left to right (client, Moshi, endpoint) before the module method
    // runs, and a null service from the module raises an exception instead of reaching the graph.
    return Preconditions.checkNotNullFromProvides(
        module.provideZeroMembersService(okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get()));
  }

  public static UserServicesModule_ProvideZeroMembersServiceFactory create(UserServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new UserServicesModule_ProvideZeroMembersServiceFactory(module, okHttpClientProvider, moshiProvider,
        apiEndpointProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies; it applies the same null
   * check as get() without touching any provider.
   */
  public static ZeroMembersService provideZeroMembersService(UserServicesModule instance, OkHttpClient okHttpClient,
      Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideZeroMembersService(okHttpClient, moshi, apiEndpointProvider));
  }
}
