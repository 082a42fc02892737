/*
 * Supplies BiometricRegisterPresenter instances to Dagger, built from a UserManager, a UserState
 * and a UserStorageService. get() reads the three stored providers in that order and passes the
 * values to newInstance, which calls the constructor.
 */
package com.quanorex.user.biometric.logic;

import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricRegisterPresenter_Factory implements Factory<BiometricRegisterPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  public BiometricRegisterPresenter_Factory(Provider<UserManager> userManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userStateProvider = userStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public BiometricRegisterPresenter get() {
    // Every call reads all three providers and builds a separate presenter; any sharing of the
    // dependencies depends on how the providers are bound.
    return newInstance(userManagerProvider.get(), userStateProvider.get(), userStorageServiceProvider.get());
  }

  public static BiometricRegisterPresenter_Factory create(Provider<UserManager> userManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new BiometricRegisterPresenter_Factory(userManagerProvider, userStateProvider, userStorageServiceProvider);
  }

  /**
   * Builds the presenter from values the caller supplies, with no providers involved, in the same
   * argument order as the constructor.
   */
  public static BiometricRegisterPresenter newInstance(UserManager userManager,
      UserState userState, UserStorageService userStorageService) {
    return new BiometricRegisterPresenter(userManager, userState, userStorageService);
  }
}
