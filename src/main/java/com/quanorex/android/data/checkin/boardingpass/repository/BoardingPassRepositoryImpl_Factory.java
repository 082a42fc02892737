/*
 * Wires BoardingPassRepositoryImpl to two data sources, a BoardingPassRemoteDataSource and a
 * BoardingPassLocalDataSource. create() keeps one provider for each. get() reads the remote
 * source, then the local one, and hands them in that order to newInstance, which calls the
 * constructor. Each get() creates a new repository, and whether the data sources are shared
 * depends on the providers passed to create().
 */
package com.quanorex.android.data.checkin.boardingpass.repository;

import com.quanorex.android.data.checkin.boardingpass.datasource.BoardingPassLocalDataSource;
import com.quanorex.android.data.checkin.boardingpass.datasource.BoardingPassRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardingPassRepositoryImpl_Factory implements Factory<BoardingPassRepositoryImpl> {
  /**
   * The binding for BoardingPassRemoteDataSource passed to create() decides which object the
   * repository gets as its first argument.
   */
  private final Provider<BoardingPassRemoteDataSource> boardingPassRemoteDataSourceProvider;

  private final Provider<BoardingPassLocalDataSource> boardingPassLocalDataSourceProvider;

  private BoardingPassRepositoryImpl_Factory(
      Provider<BoardingPassRemoteDataSource> boardingPassRemoteDataSourceProvider,
      Provider<BoardingPassLocalDataSource> boardingPassLocalDataSourceProvider) {
    this.boardingPassRemoteDataSourceProvider = boardingPassRemoteDataSourceProvider;
    this.boardingPassLocalDataSourceProvider = boardingPassLocalDataSourceProvider;
  }

  @Override
  public BoardingPassRepositoryImpl get() {
    return newInstance(boardingPassRemoteDataSourceProvider.get(), boardingPassLocalDataSourceProvider.get());
  }

  public static BoardingPassRepositoryImpl_Factory create(
      Provider<BoardingPassRemoteDataSource> boardingPassRemoteDataSourceProvider,
      Provider<BoardingPassLocalDataSource> boardingPassLocalDataSourceProvider) {
    return new BoardingPassRepositoryImpl_Factory(boardingPassRemoteDataSourceProvider, boardingPassLocalDataSourceProvider);
  }

  public static BoardingPassRepositoryImpl newInstance(
      BoardingPassRemoteDataSource boardingPassRemoteDataSource,
      BoardingPassLocalDataSource boardingPassLocalDataSource) {
    return new BoardingPassRepositoryImpl(boardingPassRemoteDataSource, boardingPassLocalDataSource);
  }
}
