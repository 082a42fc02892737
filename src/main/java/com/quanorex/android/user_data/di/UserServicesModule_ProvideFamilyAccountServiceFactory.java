/*
 * Supplies a FamilyAccountService to Dagger by calling
 * UserServicesModule.provideFamilyAccountService with an OkHttpClient, a Moshi instance and an
 * ApiEndpointProvider. create stores the module with the three providers. Each get call reads the
 * providers and forwards their values to the static method, which null-checks what the module
 * returns.
 */
package com.quanorex.android.user_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.user_data.services.familyaccount.FamilyAccountService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class UserServicesModule_ProvideFamilyAccountServiceFactory implements Factory<FamilyAccountService> {
  /**
   * Owner of the provide method; it is stored directly because it is the receiver of that call
   * rather than an argument resolved per request.
   */
  private final UserServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private UserServicesModule_ProvideFamilyAccountServiceFactory(UserServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public FamilyAccountService get() {
    // Nothing is cached here: each call reads the providers again and asks the module for a
    // service.
    return provideFamilyAccountService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static UserServicesModule_ProvideFamilyAccountServiceFactory create(
      UserServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new UserServicesModule_ProvideFamilyAccountServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static FamilyAccountService provideFamilyAccountService(UserServicesModule instance,
      OkHttpClient okHttpClient, Moshi moshi, ApiEndpointProvider apiEndpointProvider) {
    // Throws a NullPointerException when the module returns null, so callers receive the family
    // account service only when it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideFamilyAccountService(okHttpClient, moshi, apiEndpointProvider));
  }
}
