/*
 * Creates SecurityAndLoginPresenter instances for Dagger from six providers: UserState,
 * UserManager, SecurityAndLoginViewModelBuilder, IBAnalyticsManager, LocalizationUtils and
 * UserStorageService. get() asks each provider for a value in that fixed order and hands the
 * values to newInstance, which calls the presenter's constructor with the same argument order.
 * create wraps a set of providers in a new factory, while newInstance builds a presenter from
 * values that are already resolved.
 */
package com.quanorex.user.security_and_login.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.security_and_login.logic.viewModels.SecurityAndLoginViewModelBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityAndLoginPresenter_Factory implements Factory<SecurityAndLoginPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SecurityAndLoginViewModelBuilder> securityAndLoginViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved while the factory is
   * being built.
   */
  public SecurityAndLoginPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SecurityAndLoginViewModelBuilder> securityAndLoginViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.userStateProvider = userStateProvider;
    this.userManagerProvider = userManagerProvider;
    this.securityAndLoginViewModelBuilderProvider = securityAndLoginViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public SecurityAndLoginPresenter get() {
    // Every provider is read on each call. The presenter receives whatever each provider returns
    // at that moment: a shared instance from a scoped provider, or a new one from an unscoped
    // provider.
    return newInstance(userStateProvider.get(), userManagerProvider.get(), securityAndLoginViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get(), localizationUtilsProvider.get(), userStorageServiceProvider.get());
  }

  /**
   * Returns a new factory on every call; no instance is shared between calls.
   */
  public static SecurityAndLoginPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SecurityAndLoginViewModelBuilder> securityAndLoginViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new SecurityAndLoginPresenter_Factory(userStateProvider, userManagerProvider, securityAndLoginViewModelBuilderProvider, iBAnalyticsManagerProvider, localizationUtilsProvider, userStorageServiceProvider);
  }

  public static SecurityAndLoginPresenter newInstance(UserState userState,
      UserManager userManager, SecurityAndLoginViewModelBuilder securityAndLoginViewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager, LocalizationUtils localizationUtils,
      UserStorageService userStorageService) {
    return new SecurityAndLoginPresenter(userState, userManager, securityAndLoginViewModelBuilder, iBAnalyticsManager, localizationUtils, userStorageService);
  }
}
