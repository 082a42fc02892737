/*
 * Builds VipLoungesDataSourceErrorHandler objects for Dagger from a Moshi instance and a
 * RemoteDataSourceErrorHandler. The lounge error handler is thus assembled from the Moshi JSON
 * library plus the generic remote error handler. create keeps the two providers, get resolves them
 * when a handler is requested, and newInstance calls the handler constructor with them in that
 * order.
 */
package com.quanorex.android.data.mmb.viplounges.datasource.error;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VipLoungesDataSourceErrorHandler_Factory implements Factory<VipLoungesDataSourceErrorHandler> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private VipLoungesDataSourceErrorHandler_Factory(Provider<Moshi> moshiProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.moshiProvider = moshiProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public VipLoungesDataSourceErrorHandler get() {
    return newInstance(moshiProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static VipLoungesDataSourceErrorHandler_Factory create(Provider<Moshi> moshiProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new VipLoungesDataSourceErrorHandler_Factory(moshiProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Lets a caller build the handler directly when a Moshi instance and a generic error handler are
   * already at hand.
   */
  public static VipLoungesDataSourceErrorHandler newInstance(Moshi moshi,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new VipLoungesDataSourceErrorHandler(moshi, remoteDataSourceErrorHandler);
  }
}
