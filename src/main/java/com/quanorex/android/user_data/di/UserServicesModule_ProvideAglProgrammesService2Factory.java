/*
 * Supplies a UserCredentialsService to Dagger through
 * UserServicesModule.provideAglProgrammesService2, which receives an OkHttpClient, a Moshi
 * instance and an ApiEndpointProvider. create fixes the module and the providers. Each get call
 * reads the three providers and passes them, with the module, to the static method.
 */
package com.quanorex.android.user_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.user_data.services.user.UserCredentialsService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class UserServicesModule_ProvideAglProgrammesService2Factory implements Factory<UserCredentialsService> {
  private final UserServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private UserServicesModule_ProvideAglProgrammesService2Factory(UserServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public UserCredentialsService get() {
    // Runs the module method again on every call, so any sharing of the resulting service has to
    // come from outside this factory.
    return provideAglProgrammesService2(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static UserServicesModule_ProvideAglProgrammesService2Factory create(UserServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new UserServicesModule_ProvideAglProgrammesService2Factory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static UserCredentialsService provideAglProgrammesService2(UserServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so this path never hands out a null credentials service.
    return Preconditions.checkNotNullFromProvides(instance.provideAglProgrammesService2(okHttpClient, moshi, apiEndpointProvider));
  }
}
