/*
 * Builds FingerprintUtils objects for Dagger. It resolves the single UserStorageService dependency
 * through a Provider when construction happens, not when the factory is created.
 */
package com.quanorex.user.common;

import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintUtils_Factory implements Factory<FingerprintUtils> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  public FingerprintUtils_Factory(Provider<UserStorageService> userStorageServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public FingerprintUtils get() {
    return newInstance(userStorageServiceProvider.get());
  }

  public static FingerprintUtils_Factory create(
      Provider<UserStorageService> userStorageServiceProvider) {
    return new FingerprintUtils_Factory(userStorageServiceProvider);
  }

  /**
   * Skips the provider: the caller passes the storage service directly, and each call returns a
   * new FingerprintUtils.
   */
  public static FingerprintUtils newInstance(UserStorageService userStorageService) {
    return new FingerprintUtils(userStorageService);
  }
}
