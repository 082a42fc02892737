/*
 * Builds LoginConnector objects from two providers, one for UserState and one for
 * IBAnalyticsManager; create() stores both, and get() asks each provider for a value in that order
 * before calling newInstance, which constructs a new connector.
 */
package com.quanorex.user.connector;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class LoginConnector_Factory implements Factory<LoginConnector> {
  private final Provider<UserState> userStateProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private LoginConnector_Factory(Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public LoginConnector get() {
    // Arguments must stay in the order the LoginConnector constructor takes them: user state
    // first, analytics manager second.
    return newInstance(userStateProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static LoginConnector_Factory create(Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new LoginConnector_Factory(userStateProvider, iBAnalyticsManagerProvider);
  }

  public static LoginConnector newInstance(UserState userState,
      IBAnalyticsManager iBAnalyticsManager) {
    return new LoginConnector(userState, iBAnalyticsManager);
  }
}
