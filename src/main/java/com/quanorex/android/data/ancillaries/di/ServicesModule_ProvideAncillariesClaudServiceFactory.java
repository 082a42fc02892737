/*
 * Supplies the AncillariesCloudService binding by calling
 * ServicesModule.provideAncillariesClaudService with an OkHttpClient, a Moshi and an
 * ApiEndpointProvider. create stores the module instance and the three providers. get resolves the
 * providers and passes them, with the module, to the static helper, which rejects a null result.
 * The module is held directly rather than behind a provider, so the same module object serves
 * every call.
 */
package com.quanorex.android.data.ancillaries.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.ancillaries.services.AncillariesCloudService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideAncillariesClaudServiceFactory
    implements Factory<AncillariesCloudService> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private ServicesModule_ProvideAncillariesClaudServiceFactory(
      ServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  /**
   * Each call runs the module method again. Any reuse of the returned service has to come from
   * scoping outside this factory.
   */
  @Override
  public AncillariesCloudService get() {
    return provideAncillariesClaudService(
        module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static ServicesModule_ProvideAncillariesClaudServiceFactory create(
      ServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ServicesModule_ProvideAncillariesClaudServiceFactory(
        module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static AncillariesCloudService provideAncillariesClaudService(
      ServicesModule instance,
      OkHttpClient okHttpClient,
      Moshi moshi,
      ApiEndpointProvider apiEndpointProvider) {
    // Throws NullPointerException if the module method returns null, so a null service never
    // reaches the classes that inject it.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAncillariesClaudService(okHttpClient, moshi, apiEndpointProvider));
  }
}
