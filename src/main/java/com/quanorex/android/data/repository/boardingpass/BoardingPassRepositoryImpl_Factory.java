/*
 * Creates BoardingPassRepositoryImpl objects for Dagger from two dependencies, a remote and a
 * local boarding-pass data source, each obtained from its own Provider. get() resolves both
 * providers and passes the results in constructor order to newInstance, which does the actual
 * construction.
 */
package com.quanorex.android.data.repository.boardingpass;

import com.quanorex.android.data.datasource.boardingpass.BoardingPassLocalDataSource;
import com.quanorex.android.data.datasource.boardingpass.BoardingPassRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoardingPassRepositoryImpl_Factory implements Factory<BoardingPassRepositoryImpl> {
  private final Provider<BoardingPassRemoteDataSource> boardingPassRemoteDataSourceProvider;

  private final Provider<BoardingPassLocalDataSource> boardingPassLocalDataSourceProvider;

  public BoardingPassRepositoryImpl_Factory(
      Provider<BoardingPassRemoteDataSource> boardingPassRemoteDataSourceProvider,
      Provider<BoardingPassLocalDataSource> boardingPassLocalDataSourceProvider) {
    this.boardingPassRemoteDataSourceProvider = boardingPassRemoteDataSourceProvider;
    this.boardingPassLocalDataSourceProvider = boardingPassLocalDataSourceProvider;
  }

  @Override
  public BoardingPassRepositoryImpl get() {
    // Java evaluates arguments left to right, so the remote provider is queried before the local
    // one; if the remote provider throws, the local one is never asked.
    return newInstance(boardingPassRemoteDataSourceProvider.get(), boardingPassLocalDataSourceProvider.get());
  }

  public static BoardingPassRepositoryImpl_Factory create(
      Provider<BoardingPassRemoteDataSource> boardingPassRemoteDataSourceProvider,
      Provider<BoardingPassLocalDataSource> boardingPassLocalDataSourceProvider) {
    return new BoardingPassRepositoryImpl_Factory(boardingPassRemoteDataSourceProvider, boardingPassLocalDataSourceProvider);
  }

  // Parameter order must match the repository constructor: remote first, then local.
  public static BoardingPassRepositoryImpl newInstance(
      BoardingPassRemoteDataSource boardingPassRemoteDataSource,
      BoardingPassLocalDataSource boardingPassLocalDataSource) {
    return new BoardingPassRepositoryImpl(boardingPassRemoteDataSource, boardingPassLocalDataSource);
  }
}
