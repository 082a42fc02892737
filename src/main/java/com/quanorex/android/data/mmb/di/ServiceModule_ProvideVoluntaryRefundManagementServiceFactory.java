/*
 * Supplies the VoluntaryRefundService through ServiceModule's
 * provideVoluntaryRefundManagementService, so the bound type and the module method carry different
 * names. Like its sibling factories, it keeps providers for the HTTP client, Moshi and endpoint
 * provider. get() resolves them in that order and hands them to the static provide method, which
 * null-checks the module's result.
 */
package com.quanorex.android.data.mmb.di;

import com.quanorex.android.common.common.net.ApiEndpointProvider;
import com.quanorex.android.data.mmb.voluntaryrefund.service.VoluntaryRefundService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvideVoluntaryRefundManagementServiceFactory implements Factory<VoluntaryRefundService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  /**
   * Private to force construction through create(). Storing unresolved providers defers any
   * network or parsing setup until get().
   */
  private ServiceModule_ProvideVoluntaryRefundManagementServiceFactory(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public VoluntaryRefundService get() {
    // Each call pulls fresh values from all three providers and asks the module to build the
    // service again.
    return provideVoluntaryRefundManagementService(module, okHttpClientProvider.get(), moshiProvider.get(), apiEndpointProvider.get());
  }

  public static ServiceModule_ProvideVoluntaryRefundManagementServiceFactory create(
      ServiceModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ServiceModule_ProvideVoluntaryRefundManagementServiceFactory(module, okHttpClientProvider, moshiProvider, apiEndpointProvider);
  }

  public static VoluntaryRefundService provideVoluntaryRefundManagementService(
      ServiceModule instance, OkHttpClient okHttpClient, Moshi moshi,
      ApiEndpointProvider apiEndpointProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
    // refund service handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideVoluntaryRefundManagementService(okHttpClient, moshi, apiEndpointProvider));
  }
}
