/*
 * Builds ChangePasswordAnalytics objects for Dagger from a provider of IBAnalyticsBaseInterface,
 * which is read once per build and passed straight to the constructor.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePasswordAnalytics_Factory implements Factory<ChangePasswordAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private ChangePasswordAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ChangePasswordAnalytics get() {
    // A new object is made on every get(); whether the analytics manager underneath is shared
    // depends on how that provider is bound.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ChangePasswordAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new ChangePasswordAnalytics_Factory(analyticsManagerProvider);
  }

  /**
   * Can be called directly when the manager is already at hand, with no provider involved.
   */
  public static ChangePasswordAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new ChangePasswordAnalytics(analyticsManager);
  }
}
