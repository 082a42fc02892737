/*
 * Supplies a MemberService to Dagger by giving ServicesModule's member-service method an
 * ApiEndpointSelector, an OkHttpClient and a Gson taken from providers. The constructor only
 * stores the module and the three providers. The work happens in get(), which resolves them and
 * defers to the static helper that calls the module and checks that the returned service is not
 * null.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.core.net.utils.ApiEndpointSelector;
import com.quanorex.core.services.prlm.mbm.MemberService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideGLPMemberService$iberiaClassic_productionReleaseFactory implements Factory<MemberService> {
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ServicesModule_ProvideGLPMemberService$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MemberService get() {
    // No service is cached here: every get() asks each provider again, in the order selector,
    // client, Gson, and then calls the module again with them.
    return provideGLPMemberService$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvideGLPMemberService$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideGLPMemberService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  public static MemberService provideGLPMemberService$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient,
      Gson gson) {
    // Throws rather than returning null, so an injected MemberService is always present.
    return Preconditions.checkNotNullFromProvides(instance.provideGLPMemberService$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
