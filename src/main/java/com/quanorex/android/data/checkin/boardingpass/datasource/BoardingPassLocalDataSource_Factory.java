/*
 * Produces BoardingPassLocalDataSource objects backed by a StorageService. create() stores the
 * storage provider, and each get() obtains a StorageService from it and passes it to newInstance,
 * which calls the constructor.
 */
package com.quanorex.android.data.checkin.boardingpass.datasource;

import com.quanorex.android.common.common.storage.StorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardingPassLocalDataSource_Factory implements Factory<BoardingPassLocalDataSource> {
  private final Provider<StorageService> storageServiceProvider;

  private BoardingPassLocalDataSource_Factory(Provider<StorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public BoardingPassLocalDataSource get() {
    return newInstance(storageServiceProvider.get());
  }

  public static BoardingPassLocalDataSource_Factory create(
      Provider<StorageService> storageServiceProvider) {
    return new BoardingPassLocalDataSource_Factory(storageServiceProvider);
  }

  /**
   * Direct path for callers that already hold a StorageService, with no provider lookup and no
   * caching.
   */
  public static BoardingPassLocalDataSource newInstance(StorageService storageService) {
    return new BoardingPassLocalDataSource(storageService);
  }
}
