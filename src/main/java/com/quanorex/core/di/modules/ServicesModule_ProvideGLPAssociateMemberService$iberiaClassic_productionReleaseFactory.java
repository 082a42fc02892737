/*
 * Supplies AssociateMemberService objects to Dagger by asking ServicesModule to build one from an
 * endpoint selector, an OkHttpClient and a Gson. The dependencies are held as providers given to
 * create. get() resolves each one and routes the values through the static helper, which calls the
 * module's provider method and rejects null. No built service is cached in this class.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.agl.members.AssociateMemberService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideGLPAssociateMemberService$iberiaClassic_productionReleaseFactory implements Factory<AssociateMemberService> {
  // Held only so get() can pass it to the static helper as the receiver of the provider method.
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private ServicesModule_ProvideGLPAssociateMemberService$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AssociateMemberService get() {
    // Arguments are evaluated left to right on every call, so the endpoint selector is obtained
    // before the client and Gson.
    return provideGLPAssociateMemberService$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  // The only way to obtain an instance, because the constructor is private; arguments are stored
  // without any null check.
  public static ServicesModule_ProvideGLPAssociateMemberService$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideGLPAssociateMemberService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  public static AssociateMemberService provideGLPAssociateMemberService$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector,
      OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGLPAssociateMemberService$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
