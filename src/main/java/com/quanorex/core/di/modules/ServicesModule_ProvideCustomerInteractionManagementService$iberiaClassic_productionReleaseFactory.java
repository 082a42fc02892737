/*
 * Produces CustomerInteractionManagementService objects for Dagger by delegating to ServicesModule
 * with an endpoint selector, an OkHttpClient and a Gson. create holds the module and three
 * providers. get() resolves the providers in argument order and calls the static helper, which
 * invokes the module's provider method and throws if it returns null. The factory keeps no state
 * beyond those four references.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.cim.CustomerInteractionManagementService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideCustomerInteractionManagementService$iberiaClassic_productionReleaseFactory implements Factory<CustomerInteractionManagementService> {
  // The module supplying the provider method; it must be non-null, or the call in the static
  // helper throws NullPointerException.
  private final ServicesModule module;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private ServicesModule_ProvideCustomerInteractionManagementService$iberiaClassic_productionReleaseFactory(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CustomerInteractionManagementService get() {
    // Provider lookups happen here on every request rather than once in the constructor, so each
    // get() can see fresh dependency values.
    return provideCustomerInteractionManagementService$iberiaClassic_productionRelease(module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvideCustomerInteractionManagementService$iberiaClassic_productionReleaseFactory create(
      ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvideCustomerInteractionManagementService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
  }

  // Both get() and direct callers share this path, so the null check below applies to every
  // service obtained through this class.
  public static CustomerInteractionManagementService provideCustomerInteractionManagementService$iberiaClassic_productionRelease(
      ServicesModule instance, ApiEndpointSelector apiEndpointSelector,
      OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerInteractionManagementService$iberiaClassic_productionRelease(apiEndpointSelector, okHttpClient, gson));
  }
}
