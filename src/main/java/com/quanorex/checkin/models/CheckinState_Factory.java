/*
 * A Dagger factory for CheckinState. create wraps a provider of the user storage service, and each
 * get call asks that provider for a service and builds a new CheckinState with it; the factory
 * itself keeps no instance.
 */
package com.quanorex.checkin.models;

import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinState_Factory implements Factory<CheckinState> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private CheckinState_Factory(Provider<UserStorageService> userStorageServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public CheckinState get() {
    return newInstance(userStorageServiceProvider.get());
  }

  public static CheckinState_Factory create(Provider<UserStorageService> userStorageServiceProvider) {
    return new CheckinState_Factory(userStorageServiceProvider);
  }

  /**
   * Builds a CheckinState directly from a given service, without going through a provider.
   */
  public static CheckinState newInstance(UserStorageService userStorageService) {
    return new CheckinState(userStorageService);
  }
}
