/*
 * Supplies InvitationsService objects to Dagger by passing an endpoint selector, an OkHttpClient
 * and a Gson to a provider method on ServicesModule. create stores the module and the three
 * providers. get() pulls a value from each provider and hands them to the static helper, which
 * calls the module and throws if it returns null. The factory holds only these four references.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.prlm.ivm.InvitationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideInvitationsService$iberiaClassic_productionReleaseFactory implements Factory<InvitationsService> {
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  // Stores the references without validating them; a null module or provider surfaces later as
  // NullPointerException during get().
  private ServicesModule_ProvideInvitationsService$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public InvitationsService get() {
    // Repeats the provider lookups and the module call on every request; any reuse of a service
    // comes from the caller's scoping.
    return provideInvitationsService$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvideInvitationsService$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideInvitationsService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  // Shared by get() and direct callers, so both paths run the same null check on the module's
  // result.
  public static InvitationsService provideInvitationsService$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector,
      OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvitationsService$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
