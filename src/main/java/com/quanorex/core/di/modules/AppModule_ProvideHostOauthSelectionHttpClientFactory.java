/*
 * Builds the OkHttpClient for this binding by handing five interceptors to
 * AppModule.provideHostOauthSelectionHttpClient. The constructor only stores the module and the
 * interceptor providers; get resolves the headers, profiler, logging, Chucker and host selection
 * interceptors in that order, then the static helper calls the module and rejects a null client.
 * How the interceptors are arranged inside the client, and whether each one is added, is decided
 * by the module method rather than here.
 */
package com.quanorex.core.di.modules;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.quanorex.android.data.interceptors.HostOauthSelectionInterceptor;
import com.quanorex.core.net.interceptors.HeadersInterceptor;
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideHostOauthSelectionHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module whose method builds the client; kept as a plain reference because it is supplied once
   * at creation.
   */
  private final AppModule module;

  private final Provider<HeadersInterceptor> headersInterceptorProvider;

  private final Provider<OkHttpProfilerInterceptor> okHttpProfilerInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<HostOauthSelectionInterceptor> hostSelectionInterceptorProvider;

  /**
   * Only assigns the fields; no interceptor is created until get runs.
   */
  public AppModule_ProvideHostOauthSelectionHttpClientFactory(AppModule module,
      Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<OkHttpProfilerInterceptor> okHttpProfilerInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<HostOauthSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.okHttpProfilerInterceptorProvider = okHttpProfilerInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get resolves all five interceptors and asks the module for a client, so repeated calls
    // may produce separate client objects unless the binding is scoped.
    return provideHostOauthSelectionHttpClient(module, headersInterceptorProvider.get(), okHttpProfilerInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), chuckerInterceptorProvider.get(), hostSelectionInterceptorProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the module and the five providers in the same order.
   */
  public static AppModule_ProvideHostOauthSelectionHttpClientFactory create(AppModule module,
      Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<OkHttpProfilerInterceptor> okHttpProfilerInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<HostOauthSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new AppModule_ProvideHostOauthSelectionHttpClientFactory(module, headersInterceptorProvider, okHttpProfilerInterceptorProvider, httpLoggingInterceptorProvider, chuckerInterceptorProvider, hostSelectionInterceptorProvider);
  }

  /**
   * Usable with interceptors already in hand; they are passed to the module in the same order as
   * received.
   */
  public static OkHttpClient provideHostOauthSelectionHttpClient(AppModule instance,
      HeadersInterceptor headersInterceptor,
      OkHttpProfilerInterceptor okHttpProfilerInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor, ChuckerInterceptor chuckerInterceptor,
      HostOauthSelectionInterceptor hostSelectionInterceptor) {
    // checkNotNullFromProvides throws if the module returns null, so consumers of this client
    // binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideHostOauthSelectionHttpClient(headersInterceptor, okHttpProfilerInterceptor, httpLoggingInterceptor, chuckerInterceptor, hostSelectionInterceptor));
  }
}
