/*
 * Assembles BoardingPassRemoteDataSourceImpl from a BoardingPassService and a
 * RemoteDataSourceErrorHandler. create() records a provider for each. get() resolves the service
 * first and the error handler second, then passes both to newInstance, which invokes the
 * constructor. Because no result is stored, each get() returns a new data source, though its
 * dependencies are whatever their providers return.
 */
package com.quanorex.android.data.checkin.boardingpass.datasource;

import com.quanorex.android.data.checkin.boardingpass.services.BoardingPassService;
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardingPassRemoteDataSourceImpl_Factory implements Factory<BoardingPassRemoteDataSourceImpl> {
  private final Provider<BoardingPassService> boardingPassServiceProvider;

  /**
   * Supplies the error handler given to the data source as its second constructor argument.
   */
  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private BoardingPassRemoteDataSourceImpl_Factory(
      Provider<BoardingPassService> boardingPassServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.boardingPassServiceProvider = boardingPassServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public BoardingPassRemoteDataSourceImpl get() {
    // Both providers are consulted on every call, not when the factory is built.
    return newInstance(boardingPassServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static BoardingPassRemoteDataSourceImpl_Factory create(
      Provider<BoardingPassService> boardingPassServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new BoardingPassRemoteDataSourceImpl_Factory(boardingPassServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static BoardingPassRemoteDataSourceImpl newInstance(
      BoardingPassService boardingPassService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new BoardingPassRemoteDataSourceImpl(boardingPassService, remoteDataSourceErrorHandler);
  }
}
