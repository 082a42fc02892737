/*
 * Supplies the EndpointsService binding, which EnvironmentDao_Factory consumes. get() resolves an
 * OkHttpClient and a Gson from their providers and passes both to
 * ServicesModule.providesEndpointsService, which builds the service.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.core.net.services.EndpointsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvidesEndpointsServiceFactory
    implements Factory<EndpointsService> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ServicesModule_ProvidesEndpointsServiceFactory(
      ServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Java evaluates arguments left to right, so the OkHttpClient provider is asked before the Gson
   * provider on every call.
   */
  @Override
  public EndpointsService get() {
    return providesEndpointsService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ServicesModule_ProvidesEndpointsServiceFactory create(
      ServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvidesEndpointsServiceFactory(
        module, okHttpClientProvider, gsonProvider);
  }

  /**
   * A null service from the module raises a NullPointerException with the message below, so
   * EnvironmentDao never receives a null EndpointsService through this path.
   */
  public static EndpointsService providesEndpointsService(
      ServicesModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        instance.providesEndpointsService(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
