/*
 * Dagger factory that builds a TabBarNavigator from three injected providers. create stores the
 * providers. Each call to get then pulls one value from each provider, in constructor order, and
 * hands them to newInstance, which calls the constructor directly. Whether the resulting
 * dependencies are shared depends on how the providers are bound, not on this class.
 */
package com.quanorex.core.androidUtils;

import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TabBarNavigator_Factory implements Factory<TabBarNavigator> {
  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Private, so create is the only way to obtain this factory.
   */
  private TabBarNavigator_Factory(
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider) {
    this.commonsManagerProvider = commonsManagerProvider;
    this.userStateProvider = userStateProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TabBarNavigator get() {
    // Resolves all three providers again on every call, and this factory caches nothing itself.
    return newInstance(commonsManagerProvider.get(), userStateProvider.get(), userManagerProvider.get());
  }

  public static TabBarNavigator_Factory create(
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider) {
    return new TabBarNavigator_Factory(commonsManagerProvider, userStateProvider, userManagerProvider);
  }

  /**
   * Lets callers build a TabBarNavigator from values they already have, without going through
   * providers.
   */
  public static TabBarNavigator newInstance(
      CommonsManager commonsManager, UserState userState, UserManager userManager) {
    return new TabBarNavigator(commonsManager, userState, userManager);
  }
}
