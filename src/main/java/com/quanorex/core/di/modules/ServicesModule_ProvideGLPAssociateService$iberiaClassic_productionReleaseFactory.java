/*
 * Builds AssociateService objects for Dagger from ServicesModule, feeding it an endpoint selector,
 * an OkHttpClient and a Gson. The module and three providers are fixed at create time. Each get()
 * resolves the providers and calls the static helper, which invokes the module and throws
 * NullPointerException on a null result. Nothing is cached, so each request goes back through the
 * module.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.prlm.asm.AssociateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideGLPAssociateService$iberiaClassic_productionReleaseFactory implements Factory<AssociateService> {
  private final ServicesModule module;

  // Resolved on each get(), not at construction, so a selector can change between requests when
  // its provider allows it.
  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private ServicesModule_ProvideGLPAssociateService$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AssociateService get() {
    // Delegates to the static helper so this path and direct static calls apply the same null
    // check.
    return provideGLPAssociateService$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvideGLPAssociateService$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideGLPAssociateService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  public static AssociateService provideGLPAssociateService$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector,
      OkHttpClient okHttpClient, Gson gson) {
    // Passes the module's return value through unchanged unless it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideGLPAssociateService$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
