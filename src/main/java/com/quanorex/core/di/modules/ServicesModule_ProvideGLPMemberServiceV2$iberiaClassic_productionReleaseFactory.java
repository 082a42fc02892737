/*
 * Gives Dagger MemberServiceV2 objects built by ServicesModule from an endpoint selector, an
 * OkHttpClient and a Gson. create captures the module along with one provider for each dependency.
 * get() resolves those providers and calls the static helper, which forwards them to the module
 * and rejects a null result. The factory keeps no cache, so each get() repeats the module call.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.prlm.mbm.MemberServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideGLPMemberServiceV2$iberiaClassic_productionReleaseFactory implements Factory<MemberServiceV2> {
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  // Whether every service shares one client depends on this provider's scope, because it is
  // queried again on every get().
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private ServicesModule_ProvideGLPMemberServiceV2$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MemberServiceV2 get() {
    // A failure in any provider lookup propagates from here before the module method runs.
    return provideGLPMemberServiceV2$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvideGLPMemberServiceV2$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideGLPMemberServiceV2$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
  // injection.
  public static MemberServiceV2 provideGLPMemberServiceV2$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector,
      OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGLPMemberServiceV2$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
