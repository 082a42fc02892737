/*
 * Builds SpecialNeedsPresenter instances by resolving four providers (user state, view model
 * builder, user manager and analytics manager) and passing their values to the presenter's
 * constructor. The constructor is private, so the factory comes only from create. Each get call
 * resolves all four providers anew and returns a new presenter. newInstance holds the single
 * constructor call shared by get and by any caller that already has the dependencies.
 */
package com.quanorex.user.special_needs.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.special_needs.logic.viewModels.SpecialNeedsViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpecialNeedsPresenter_Factory implements Factory<SpecialNeedsPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<SpecialNeedsViewModelBuilder> specialNeedsViewModelBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private SpecialNeedsPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<SpecialNeedsViewModelBuilder> specialNeedsViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.specialNeedsViewModelBuilderProvider = specialNeedsViewModelBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public SpecialNeedsPresenter get() {
    // Providers are resolved left to right in parameter order. An exception from any of them
    // leaves no presenter built and propagates to the caller.
    return newInstance(userStateProvider.get(), specialNeedsViewModelBuilderProvider.get(), userManagerProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static SpecialNeedsPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<SpecialNeedsViewModelBuilder> specialNeedsViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new SpecialNeedsPresenter_Factory(userStateProvider, specialNeedsViewModelBuilderProvider, userManagerProvider, iBAnalyticsManagerProvider);
  }

  /**
   * All four parameter types differ, so reordering the presenter's constructor fails to compile
   * here instead of swapping dependencies silently.
   */
  public static SpecialNeedsPresenter newInstance(UserState userState,
      SpecialNeedsViewModelBuilder specialNeedsViewModelBuilder, UserManager userManager,
      IBAnalyticsManager iBAnalyticsManager) {
    return new SpecialNeedsPresenter(userState, specialNeedsViewModelBuilder, userManager, iBAnalyticsManager);
  }
}
