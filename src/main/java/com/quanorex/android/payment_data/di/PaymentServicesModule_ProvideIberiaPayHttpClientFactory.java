/*
 * Supplies an OkHttpClient built by PaymentServicesModule.provideIberiaPayHttpClient from three
 * parts: an HTTP logging interceptor, a Chucker interceptor and an IberiaPayInterceptor. create()
 * captures the module and the providers without resolving any of them. get() resolves the three
 * providers in argument order and passes them to the static provideIberiaPayHttpClient(), which
 * rejects a null client. The module alone decides how the three interceptors are attached to the
 * client.
 */
package com.quanorex.android.payment_data.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class PaymentServicesModule_ProvideIberiaPayHttpClientFactory implements Factory<OkHttpClient> {
  private final PaymentServicesModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * Resolved last in get(). An IberiaPayInterceptor is constructed from a token service, a cache
   * and an encoding helper, so those are also resolved whenever this client is requested.
   */
  private final Provider<IberiaPayInterceptor> iberiaPayInterceptorProvider;

  private PaymentServicesModule_ProvideIberiaPayHttpClientFactory(PaymentServicesModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<IberiaPayInterceptor> iberiaPayInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.iberiaPayInterceptorProvider = iberiaPayInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call runs the module method again with freshly resolved interceptors; whether those
    // interceptors are shared instances depends on how their providers are set up.
    return provideIberiaPayHttpClient(module, httpLoggingInterceptorProvider.get(), chuckerInterceptorProvider.get(), iberiaPayInterceptorProvider.get());
  }

  public static PaymentServicesModule_ProvideIberiaPayHttpClientFactory create(
      PaymentServicesModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<IberiaPayInterceptor> iberiaPayInterceptorProvider) {
    return new PaymentServicesModule_ProvideIberiaPayHttpClientFactory(module, httpLoggingInterceptorProvider, chuckerInterceptorProvider, iberiaPayInterceptorProvider);
  }

  public static OkHttpClient provideIberiaPayHttpClient(PaymentServicesModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, ChuckerInterceptor chuckerInterceptor,
      IberiaPayInterceptor iberiaPayInterceptor) {
    // Fails with a NullPointerException if the module returns null, instead of letting a null
    // client reach the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideIberiaPayHttpClient(httpLoggingInterceptor, chuckerInterceptor, iberiaPayInterceptor));
  }
}
