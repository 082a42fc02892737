/*
 * Supplies AncillariesService by calling ServicesModule.provideAncillariesService with an
 * OkHttpClient, a Moshi and an ApiEndpointProvider. It follows the same path as the cloud-service
 * factory in this package: create stores the module and the providers, get resolves them, and the
 * static helper calls the module method and rejects null. The two factories differ in the module
 * method they call and in the OkHttpClient provider wired into them.
 */
package com.quanorex.android.data.ancillaries.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.ancillaries.services.AncillariesService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideAncillariesServiceFactory
    implements Factory<AncillariesService> {
  private final ServicesModule module;

  /**
   * The name says Builder, but this provider yields a built OkHttpClient, which goes to the module
   * unchanged.
   */
  private final Provider<OkHttpClient> salesForceHttpClientBuilderProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private ServicesModule_ProvideAncillariesServiceFactory(
      ServicesModule module,
      Provider<OkHttpClient> salesForceHttpClientBuilderProvider,
      Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.salesForceHttpClientBuilderProvider = salesForceHttpClientBuilderProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public AncillariesService get() {
    // Arguments are resolved in the order the module method declares them: client, then Moshi,
    // then endpoint provider.
    return provideAncillariesService(
        module,
        salesForceHttpClientBuilderProvider.get(),
        moshiProvider.get(),
        apiEndpointProvider.get());
  }

  public static ServicesModule_ProvideAncillariesServiceFactory create(
      ServicesModule module,
      Provider<OkHttpClient> salesForceHttpClientBuilderProvider,
      Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ServicesModule_ProvideAncillariesServiceFactory(
        module, salesForceHttpClientBuilderProvider, moshiProvider, apiEndpointProvider);
  }

  public static AncillariesService provideAncillariesService(
      ServicesModule instance,
      OkHttpClient salesForceHttpClientBuilder,
      Moshi moshi,
      ApiEndpointProvider apiEndpointProvider) {
    // If the module method returns null, this raises NullPointerException, so the binding is never
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAncillariesService(
            salesForceHttpClientBuilder, moshi, apiEndpointProvider));
  }
}
