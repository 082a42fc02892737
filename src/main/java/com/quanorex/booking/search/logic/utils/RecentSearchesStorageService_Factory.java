/*
 * Supplies RecentSearchesStorageService instances to Dagger. Each one is built around the
 * StorageService read from the provider that create stored.
 */
package com.quanorex.booking.search.logic.utils;

import com.quanorex.core.storage.StorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecentSearchesStorageService_Factory
    implements
        Factory<RecentSearchesStorageService> {
  private final Provider<StorageService> storageServiceProvider;

  /**
   * Private so that create is the only entry point; the provider is held unresolved until get is
   * called.
   */
  private RecentSearchesStorageService_Factory(Provider<StorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public RecentSearchesStorageService get() {
    // Each call makes a new service object, so any state kept inside one instance is not shared
    // with other get results.
    return newInstance(storageServiceProvider.get());
  }

  public static RecentSearchesStorageService_Factory create(
      Provider<StorageService> storageServiceProvider) {
    return new RecentSearchesStorageService_Factory(storageServiceProvider);
  }

  public static RecentSearchesStorageService newInstance(StorageService storageService) {
    return new RecentSearchesStorageService(storageService);
  }
}
