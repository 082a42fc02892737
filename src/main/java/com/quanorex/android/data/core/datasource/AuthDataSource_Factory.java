/*
 * Assembles AuthDataSource objects for Dagger from four dependencies, each held as a provider: an
 * OauthService, an OauthWithSFService, EncodingUtils and a RemoteDataSourceErrorHandler. create
 * stores the providers without resolving them. get resolves all four and passes them to
 * newInstance, which calls the AuthDataSource constructor with the same argument order.
 */
package com.quanorex.android.data.core.datasource;

import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.services.auth.OauthService;
import com.quanorex.android.data.core.services.oauth.OauthWithSFService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthDataSource_Factory implements Factory<AuthDataSource> {
  private final Provider<OauthService> oauthServiceProvider;

  private final Provider<OauthWithSFService> oauthWithSFServiceProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  /**
   * Private, so create is the entry point; the four providers are kept in the order that the
   * constructor and newInstance expect.
   */
  private AuthDataSource_Factory(Provider<OauthService> oauthServiceProvider,
      Provider<OauthWithSFService> oauthWithSFServiceProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.oauthServiceProvider = oauthServiceProvider;
    this.oauthWithSFServiceProvider = oauthWithSFServiceProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public AuthDataSource get() {
    // The providers are resolved in parameter order on every call. If any of them throws,
    // construction stops and the later providers are never reached.
    return newInstance(oauthServiceProvider.get(), oauthWithSFServiceProvider.get(), encodingUtilsProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static AuthDataSource_Factory create(Provider<OauthService> oauthServiceProvider,
      Provider<OauthWithSFService> oauthWithSFServiceProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new AuthDataSource_Factory(oauthServiceProvider, oauthWithSFServiceProvider, encodingUtilsProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static AuthDataSource newInstance(OauthService oauthService, OauthWithSFService oauthWithSFService, EncodingUtils encodingUtils, RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new AuthDataSource(oauthService, oauthWithSFService, encodingUtils, remoteDataSourceErrorHandler);
  }
}
