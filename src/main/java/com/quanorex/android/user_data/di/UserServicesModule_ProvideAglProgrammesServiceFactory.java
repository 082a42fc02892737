/*
 * Supplies an AglProgrammesService to Dagger by calling
 * UserServicesModule.provideAglProgrammesService with an OkHttpClient, a Moshi instance and an
 * ApiEndpointProvider. create captures the module and the three providers. get resolves the
 * providers and runs the static method, which checks the result for null.
 */
package com.quanorex.android.user_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.user_data.services.member.agl.AglProgrammesService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class UserServicesModule_ProvideAglProgrammesServiceFactory implements Factory<AglProgrammesService> {
  /**
   * The module whose instance method builds the service; it is stored as is, since only the
   * method's arguments need resolving per call.
   */
  private final UserServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private UserServicesModule_ProvideAglProgrammesServiceFactory(UserServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public AglProgrammesService get() {
    // Provider values are read in parameter order each time the service is requested.
    return provideAglProgrammesService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static UserServicesModule_ProvideAglProgrammesServiceFactory create(
      UserServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new UserServicesModule_ProvideAglProgrammesServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static AglProgrammesService provideAglProgrammesService(UserServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // Throws a NullPointerException if the module returns null, turning a bad binding into an
    // error at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideAglProgrammesService(okHttpClient, moshi, apiEndpointProvider));
  }
}
