/*
 * Creates UserInfoPresenter objects for Dagger from seven dependencies: user state, view model
 * builder, commons manager, user manager, user storage, localization utilities and analytics
 * manager. create captures one provider per dependency, and get resolves all seven on each call
 * and forwards them by position to newInstance, which calls the presenter constructor in the same
 * order. Because the arguments are positional, the parameter order of create, the constructor, get
 * and newInstance must stay aligned with the presenter's constructor.
 */
package com.quanorex.user.info.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.info.logic.viewModels.UserInfoViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<UserInfoViewModelBuilder> userInfoViewModelBuilderProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so creation goes through create. No provider is invoked here, so building the factory
   * resolves nothing from the dependency graph.
   */
  private UserInfoPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<UserInfoViewModelBuilder> userInfoViewModelBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.userInfoViewModelBuilderProvider = userInfoViewModelBuilderProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Each call resolves every provider in field order, so unscoped bindings give each presenter
    // its own new dependency instances.
    return newInstance(userStateProvider.get(), userInfoViewModelBuilderProvider.get(), commonsManagerProvider.get(), userManagerProvider.get(), userStorageServiceProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static UserInfoPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<UserInfoViewModelBuilder> userInfoViewModelBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new UserInfoPresenter_Factory(userStateProvider, userInfoViewModelBuilderProvider, commonsManagerProvider, userManagerProvider, userStorageServiceProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * The analytics parameter is named IBAnalyticsManager, the same as its type. Inside this method
   * that name refers to the parameter variable, which is the value passed to the constructor.
   */
  public static UserInfoPresenter newInstance(UserState userState,
      UserInfoViewModelBuilder userInfoViewModelBuilder, CommonsManager commonsManager,
      UserManager userManager, UserStorageService userStorageService,
      LocalizationUtils localizationUtils, IBAnalyticsManager IBAnalyticsManager) {
    return new UserInfoPresenter(userState, userInfoViewModelBuilder, commonsManager, userManager, userStorageService, localizationUtils, IBAnalyticsManager);
  }
}
