/*
 * Supplies UserInfoViewModelBuilder to Dagger from localization utilities, user storage and user
 * state. create keeps the three providers, and each get resolves them in that order and passes
 * them to newInstance, which calls the builder's constructor.
 */
package com.quanorex.user.info.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoViewModelBuilder_Factory implements Factory<UserInfoViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserState> userStateProvider;

  private UserInfoViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserState> userStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public UserInfoViewModelBuilder get() {
    // UserInfoPresenter_Factory also takes a UserState provider, so the builder and the presenter
    // see the same state object only if that binding is scoped.
    return newInstance(localizationUtilsProvider.get(), userStorageServiceProvider.get(), userStateProvider.get());
  }

  public static UserInfoViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserState> userStateProvider) {
    return new UserInfoViewModelBuilder_Factory(localizationUtilsProvider, userStorageServiceProvider, userStateProvider);
  }

  /**
   * Static, so callers that already hold concrete values can build the builder without any
   * providers.
   */
  public static UserInfoViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserStorageService userStorageService, UserState userState) {
    return new UserInfoViewModelBuilder(localizationUtils, userStorageService, userState);
  }
}
