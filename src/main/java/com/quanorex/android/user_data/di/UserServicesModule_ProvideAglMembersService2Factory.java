/*
 * Supplies an AglService to Dagger by calling UserServicesModule.provideAglMembersService2 with an
 * OkHttpClient, a Moshi instance and an ApiEndpointProvider. create binds the module and the three
 * providers. Each get call reads the providers and routes them through the static method, which
 * rejects a null result.
 */
package com.quanorex.android.user_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.user_data.services.member.agl.AglService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class UserServicesModule_ProvideAglMembersService2Factory implements Factory<AglService> {
  /**
   * Held as a plain module object rather than a provider, because the service is built by an
   * instance method on it.
   */
  private final UserServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private UserServicesModule_ProvideAglMembersService2Factory(UserServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public AglService get() {
    return provideAglMembersService2(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static UserServicesModule_ProvideAglMembersService2Factory create(UserServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new UserServicesModule_ProvideAglMembersService2Factory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static AglService provideAglMembersService2(UserServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing service fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAglMembersService2(okHttpClient, moshi, apiEndpointProvider));
  }
}
