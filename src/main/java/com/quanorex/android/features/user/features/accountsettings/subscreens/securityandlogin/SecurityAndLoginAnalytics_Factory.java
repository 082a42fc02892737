/*
 * Builds SecurityAndLoginAnalytics objects for Dagger by pulling an IBAnalyticsBaseInterface from
 * a stored provider each time get() is called. create() wraps a provider in a new factory.
 * newInstance() holds the one constructor call, so the provider path and direct callers build the
 * object the same way.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityAndLoginAnalytics_Factory implements Factory<SecurityAndLoginAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private SecurityAndLoginAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SecurityAndLoginAnalytics get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static SecurityAndLoginAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new SecurityAndLoginAnalytics_Factory(analyticsManagerProvider);
  }

  public static SecurityAndLoginAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new SecurityAndLoginAnalytics(analyticsManager);
  }
}
