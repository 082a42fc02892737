/*
 * Builds PlansAndVouchersAnalytics objects for Dagger: the factory stores a provider of the
 * analytics interface, and each get call resolves that provider and hands the result to
 * newInstance, which calls the constructor.
 */
package com.quanorex.android.features.user.features.planvouchers;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlansAndVouchersAnalytics_Factory implements Factory<PlansAndVouchersAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private PlansAndVouchersAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PlansAndVouchersAnalytics get() {
    // The provider is resolved on every call, so whether callers share one analytics manager
    // depends on that provider's scope, not on this factory.
    return newInstance(analyticsManagerProvider.get());
  }

  public static PlansAndVouchersAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new PlansAndVouchersAnalytics_Factory(analyticsManagerProvider);
  }

  public static PlansAndVouchersAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new PlansAndVouchersAnalytics(analyticsManager);
  }
}
