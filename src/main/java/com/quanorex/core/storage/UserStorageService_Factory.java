/*
 * Dagger factory that builds a UserStorageService on top of a StorageService taken from a
 * provider.
 */
package com.quanorex.core.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserStorageService_Factory implements Factory<UserStorageService> {
  private final Provider<StorageService> storageServiceProvider;

  private UserStorageService_Factory(Provider<StorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public UserStorageService get() {
    // Each call fetches the StorageService again and wraps it in a new UserStorageService.
    return newInstance(storageServiceProvider.get());
  }

  public static UserStorageService_Factory create(
      Provider<StorageService> storageServiceProvider) {
    return new UserStorageService_Factory(storageServiceProvider);
  }

  public static UserStorageService newInstance(StorageService storageService) {
    return new UserStorageService(storageService);
  }
}
