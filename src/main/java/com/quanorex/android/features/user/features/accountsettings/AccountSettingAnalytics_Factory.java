/*
 * Builds AccountSettingAnalytics objects for Dagger from a provider of IBAnalyticsBaseInterface,
 * which is read once per build and passed straight to the constructor.
 */
package com.quanorex.android.features.user.features.accountsettings;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountSettingAnalytics_Factory implements Factory<AccountSettingAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private AccountSettingAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AccountSettingAnalytics get() {
    // The provider is called on every get(), so each result is a new object; whether the analytics
    // manager is shared depends on how that provider is bound.
    return newInstance(analyticsManagerProvider.get());
  }

  public static AccountSettingAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new AccountSettingAnalytics_Factory(analyticsManagerProvider);
  }

  public static AccountSettingAnalytics newInstance(
      IBAnalyticsBaseInterface analyticsManager) {
    return new AccountSettingAnalytics(analyticsManager);
  }
}
