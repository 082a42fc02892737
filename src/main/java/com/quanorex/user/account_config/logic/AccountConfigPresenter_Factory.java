/*
 * Builds AccountConfigPresenter for Dagger from four providers. get() takes one value from each,
 * in the order user state, user manager, commons manager, analytics manager, and passes them to
 * newInstance, which calls the presenter constructor in the same order. create wraps the
 * constructor, and newInstance serves callers that already hold the four dependencies.
 */
package com.quanorex.user.account_config.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountConfigPresenter_Factory implements Factory<AccountConfigPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Keeps the providers as given; none is resolved until get() runs.
   */
  public AccountConfigPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider, Provider<CommonsManager> commonsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.userManagerProvider = userManagerProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public AccountConfigPresenter get() {
    // Each call resolves all four providers again, so a new presenter is built every time; the
    // dependencies it receives are shared only if their bindings are scoped.
    return newInstance(userStateProvider.get(), userManagerProvider.get(), commonsManagerProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static AccountConfigPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider, Provider<CommonsManager> commonsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new AccountConfigPresenter_Factory(userStateProvider, userManagerProvider, commonsManagerProvider, iBAnalyticsManagerProvider);
  }

  public static AccountConfigPresenter newInstance(UserState userState, UserManager userManager,
      CommonsManager commonsManager, IBAnalyticsManager IBAnalyticsManager) {
    return new AccountConfigPresenter(userState, userManager, commonsManager, IBAnalyticsManager);
  }
}
