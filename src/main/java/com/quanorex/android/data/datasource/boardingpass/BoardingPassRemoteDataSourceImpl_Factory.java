/*
 * Builds BoardingPassRemoteDataSourceImpl objects for Dagger from a boarding pass service and a
 * remote error handler. The factory stores a provider for each, and each get call draws one value
 * from both and passes them to newInstance. The result is always a new data source, though its
 * service and handler may be shared if the providers return the same objects.
 */
package com.quanorex.android.data.datasource.boardingpass;

import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.services.boardingpass.BoardingPassService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardingPassRemoteDataSourceImpl_Factory implements Factory<BoardingPassRemoteDataSourceImpl> {
  private final Provider<BoardingPassService> boardingPassServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  public BoardingPassRemoteDataSourceImpl_Factory(
      Provider<BoardingPassService> boardingPassServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.boardingPassServiceProvider = boardingPassServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public BoardingPassRemoteDataSourceImpl get() {
    // The boarding pass service is requested before the error handler, since Java evaluates
    // arguments left to right; if the first provider throws, no data source is built.
    return newInstance(boardingPassServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static BoardingPassRemoteDataSourceImpl_Factory create(
      Provider<BoardingPassService> boardingPassServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new BoardingPassRemoteDataSourceImpl_Factory(boardingPassServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Builds the data source directly from ready values, for callers without providers.
   */
  public static BoardingPassRemoteDataSourceImpl newInstance(BoardingPassService boardingPassService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new BoardingPassRemoteDataSourceImpl(boardingPassService, remoteDataSourceErrorHandler);
  }
}
