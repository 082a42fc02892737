/*
 * Supplies a ConfigurationSecurityService to Dagger through
 * UserServicesModule.provideConfigurationSecurityService, giving it an OkHttpClient, a Moshi
 * instance and an ApiEndpointProvider. create records the module and the three providers. Each get
 * call resolves those providers and passes the values, with the module, to the static method that
 * null-checks the result.
 */
package com.quanorex.android.user_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.user_data.services.configuration.security.ConfigurationSecurityService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class UserServicesModule_ProvideConfigurationSecurityServiceFactory implements Factory<ConfigurationSecurityService> {
  /**
   * A plain module reference rather than a provider, because the provide method is called on this
   * object.
   */
  private final UserServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private UserServicesModule_ProvideConfigurationSecurityServiceFactory(UserServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public ConfigurationSecurityService get() {
    // All three providers are read anew on each call, so each call yields whatever the module
    // method builds from their current values.
    return provideConfigurationSecurityService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static UserServicesModule_ProvideConfigurationSecurityServiceFactory create(
      UserServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new UserServicesModule_ProvideConfigurationSecurityServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static ConfigurationSecurityService provideConfigurationSecurityService(
      UserServicesModule instance, OkHttpClient okHttpClient, Moshi moshi,
      ApiEndpointProvider apiEndpointProvider) {
    // checkNotNullFromProvides raises a NullPointerException on a null result from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationSecurityService(okHttpClient, moshi, apiEndpointProvider));
  }
}
