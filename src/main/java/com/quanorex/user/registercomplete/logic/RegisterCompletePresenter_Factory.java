/*
 * Supplies RegisterCompletePresenter objects for Dagger. It stores five providers, one per
 * constructor argument, and get reads each once and hands the values to newInstance, which runs
 * the constructor. create builds the factory from the providers, and newInstance lets callers
 * build a presenter from dependencies they already have.
 */
package com.quanorex.user.registercomplete.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds nothing but final provider references, so one factory can serve any number of get calls
 * without changing.
 */
public final class RegisterCompletePresenter_Factory implements Factory<RegisterCompletePresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private RegisterCompletePresenter_Factory(Provider<UserState> userStateProvider,
      Provider<CommonsManager> commonsManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.userStateProvider = userStateProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public RegisterCompletePresenter get() {
    // Providers are queried in constructor-argument order: user state, commons manager, user
    // manager, storage, localization. Each call yields a new presenter, and if any provider
    // throws, no presenter is built.
    return newInstance(userStateProvider.get(), commonsManagerProvider.get(), userManagerProvider.get(), userStorageServiceProvider.get(), localizationUtilsProvider.get());
  }

  public static RegisterCompletePresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<CommonsManager> commonsManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    // No caching here: every create call returns a separate factory.
    return new RegisterCompletePresenter_Factory(userStateProvider, commonsManagerProvider, userManagerProvider, userStorageServiceProvider, localizationUtilsProvider);
  }

  public static RegisterCompletePresenter newInstance(UserState userState,
      CommonsManager commonsManager, UserManager userManager, UserStorageService userStorageService,
      LocalizationUtils localizationUtils) {
    return new RegisterCompletePresenter(userState, commonsManager, userManager, userStorageService, localizationUtils);
  }
}
