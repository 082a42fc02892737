/*
 * Creates PlansAnalytics objects for Dagger. create stores an IBAnalyticsBaseInterface provider,
 * and each get resolves it and passes the manager to newInstance, which calls the PlansAnalytics
 * constructor.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlansAnalytics_Factory implements Factory<PlansAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private PlansAnalytics_Factory(Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PlansAnalytics get() {
    // The manager is fetched from the provider on every call and never cached by this factory.
    return newInstance(analyticsManagerProvider.get());
  }

  public static PlansAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new PlansAnalytics_Factory(analyticsManagerProvider);
  }

  /**
   * Static so a caller with a resolved manager can build PlansAnalytics directly.
   */
  public static PlansAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new PlansAnalytics(analyticsManager);
  }
}
