/*
 * Supplies a FamilyAccountInvitationCloudService to Dagger by invoking
 * UserServicesModule.provideFamilyAccountInvitationCloudService with an OkHttpClient, a Moshi
 * instance and an ApiEndpointProvider. create holds the module and the three providers. get
 * resolves the providers in parameter order and hands them to the static method, which refuses a
 * null service.
 */
package com.quanorex.android.user_data.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.user_data.services.familyaccount.FamilyAccountInvitationCloudService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class UserServicesModule_ProvideFamilyAccountInvitationCloudServiceFactory implements Factory<FamilyAccountInvitationCloudService> {
  /**
   * The module instance that builds the service; it is kept directly because the module method is
   * called on it, not looked up per call.
   */
  private final UserServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private UserServicesModule_ProvideFamilyAccountInvitationCloudServiceFactory(
      UserServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public FamilyAccountInvitationCloudService get() {
    // The module method runs on every call, so the factory itself caches nothing.
    return provideFamilyAccountInvitationCloudService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static UserServicesModule_ProvideFamilyAccountInvitationCloudServiceFactory create(
      UserServicesModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new UserServicesModule_ProvideFamilyAccountInvitationCloudServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static FamilyAccountInvitationCloudService provideFamilyAccountInvitationCloudService(
      UserServicesModule instance, OkHttpClient okHttpClient, Moshi moshi,
      ApiEndpointProvider apiEndpointProvider) {
    // A null from the module method triggers a NullPointerException from checkNotNullFromProvides
    // instead of being passed on to the code being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFamilyAccountInvitationCloudService(okHttpClient, moshi, apiEndpointProvider));
  }
}
