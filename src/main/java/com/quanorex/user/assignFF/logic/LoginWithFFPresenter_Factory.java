/*
 * Builds LoginWithFFPresenter objects for the dependency graph by reading six dependencies from
 * providers and passing them to the presenter's constructor. The providers are stored when the
 * factory is made, but none is queried until get runs. Each get then asks all six for a value and
 * returns a distinct new presenter, because newInstance always calls new. The static newInstance
 * lets a caller that already holds the six dependencies skip the providers entirely.
 */
package com.quanorex.user.assignFF.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.NetworkUtils;
import com.quanorex.user.common.FingerprintUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithFFPresenter_Factory implements Factory<LoginWithFFPresenter> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FingerprintUtils> fingerprintUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UserState> userStateProvider;

  public LoginWithFFPresenter_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<FingerprintUtils> fingerprintUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<UserState> userStateProvider) {
    // Providers are stored without null checks, so a null one only shows up as a
    // NullPointerException when get dereferences it.
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.fingerprintUtilsProvider = fingerprintUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public LoginWithFFPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order, localization first and user state last. If one provider throws,
    // the later ones are never asked and no presenter is built.
    return newInstance(localizationUtilsProvider.get(), userStorageServiceProvider.get(), userManagerProvider.get(), fingerprintUtilsProvider.get(), networkUtilsProvider.get(), userStateProvider.get());
  }

  public static LoginWithFFPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<FingerprintUtils> fingerprintUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<UserState> userStateProvider) {
    // Equivalent to the public constructor, with the same parameter order.
    return new LoginWithFFPresenter_Factory(localizationUtilsProvider, userStorageServiceProvider, userManagerProvider, fingerprintUtilsProvider, networkUtilsProvider, userStateProvider);
  }

  public static LoginWithFFPresenter newInstance(LocalizationUtils localizationUtils,
      UserStorageService userStorageService, UserManager userManager,
      FingerprintUtils fingerprintUtils, NetworkUtils networkUtils, UserState userState) {
    return new LoginWithFFPresenter(localizationUtils, userStorageService, userManager, fingerprintUtils, networkUtils, userState);
  }
}
