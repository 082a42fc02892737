/*
 * Builds AccountInfoAnalytics objects from a provider of IBAnalyticsBaseInterface, which is read
 * once per build and passed directly to the constructor.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountInfoAnalytics_Factory implements Factory<AccountInfoAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private AccountInfoAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AccountInfoAnalytics get() {
    // A new object is made on every get(); whether the analytics manager is shared is decided by
    // the provider's binding, not here.
    return newInstance(analyticsManagerProvider.get());
  }

  public static AccountInfoAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new AccountInfoAnalytics_Factory(analyticsManagerProvider);
  }

  /**
   * Static entry for callers that already hold the manager, so no provider is used.
   */
  public static AccountInfoAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new AccountInfoAnalytics(analyticsManager);
  }
}
