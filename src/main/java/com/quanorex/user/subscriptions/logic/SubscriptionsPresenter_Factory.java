/*
 * Supplies SubscriptionsPresenter instances for Dagger's Factory contract. The constructor only
 * stores six providers. get() asks each one for a value, in this order: user manager, user state,
 * user storage, view model builder, marketing-permissions request builder and analytics manager.
 * It passes them to newInstance, which calls the presenter's constructor, so every get() yields a
 * new presenter; whether its dependencies are shared depends on the providers.
 */
package com.quanorex.user.subscriptions.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.common.net.requests.builder.UpdateMarketingPermissionsRequestBuilder;
import com.quanorex.user.subscriptions.logic.viewmodel.SubscriptionsViewModelBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsPresenter_Factory implements Factory<SubscriptionsPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<SubscriptionsViewModelBuilder> subscriptionsViewModelBuilderProvider;

  private final Provider<UpdateMarketingPermissionsRequestBuilder> updateMarketingPermissionsRequestBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * No provider is called here, so building the factory does not need any dependency to exist yet.
   * A null provider only fails later, on the first get().
   */
  public SubscriptionsPresenter_Factory(Provider<UserManager> userManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<SubscriptionsViewModelBuilder> subscriptionsViewModelBuilderProvider,
      Provider<UpdateMarketingPermissionsRequestBuilder> updateMarketingPermissionsRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userStateProvider = userStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.subscriptionsViewModelBuilderProvider = subscriptionsViewModelBuilderProvider;
    this.updateMarketingPermissionsRequestBuilderProvider = updateMarketingPermissionsRequestBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public SubscriptionsPresenter get() {
    // The arguments must follow SubscriptionsPresenter's constructor order. All six parameter
    // types differ, so a misplaced argument fails to compile instead of silently swapping values.
    return newInstance(userManagerProvider.get(), userStateProvider.get(), userStorageServiceProvider.get(), subscriptionsViewModelBuilderProvider.get(), updateMarketingPermissionsRequestBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching, so two calls give two independent
   * factories.
   */
  public static SubscriptionsPresenter_Factory create(Provider<UserManager> userManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<SubscriptionsViewModelBuilder> subscriptionsViewModelBuilderProvider,
      Provider<UpdateMarketingPermissionsRequestBuilder> updateMarketingPermissionsRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new SubscriptionsPresenter_Factory(userManagerProvider, userStateProvider, userStorageServiceProvider, subscriptionsViewModelBuilderProvider, updateMarketingPermissionsRequestBuilderProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Builds a presenter from ready instances without any Provider, through the same constructor
   * call that get() uses.
   */
  public static SubscriptionsPresenter newInstance(UserManager userManager, UserState userState,
      UserStorageService userStorageService,
      SubscriptionsViewModelBuilder subscriptionsViewModelBuilder,
      UpdateMarketingPermissionsRequestBuilder updateMarketingPermissionsRequestBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    return new SubscriptionsPresenter(userManager, userState, userStorageService, subscriptionsViewModelBuilder, updateMarketingPermissionsRequestBuilder, iBAnalyticsManager);
  }
}
