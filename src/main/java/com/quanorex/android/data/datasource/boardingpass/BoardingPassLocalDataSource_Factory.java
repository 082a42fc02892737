/*
 * Builds BoardingPassLocalDataSource objects for Dagger from a StorageService: the factory keeps a
 * provider and, on each get call, takes a storage service from it and passes it to newInstance,
 * yielding a new data source every time.
 */
package com.quanorex.android.data.datasource.boardingpass;

import com.quanorex.android.common.storage.StorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardingPassLocalDataSource_Factory implements Factory<BoardingPassLocalDataSource> {
  private final Provider<StorageService> storageServiceProvider;

  public BoardingPassLocalDataSource_Factory(Provider<StorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public BoardingPassLocalDataSource get() {
    // This factory caches nothing; any reuse of the storage service depends on the provider passed
    // in.
    return newInstance(storageServiceProvider.get());
  }

  public static BoardingPassLocalDataSource_Factory create(
      Provider<StorageService> storageServiceProvider) {
    return new BoardingPassLocalDataSource_Factory(storageServiceProvider);
  }

  public static BoardingPassLocalDataSource newInstance(StorageService storageService) {
    return new BoardingPassLocalDataSource(storageService);
  }
}
