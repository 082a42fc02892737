/*
 * Supplies VouchersAnalytics objects to the dependency graph: create wraps a provider of the
 * analytics manager, and each get call pulls a manager from it and passes it to newInstance, which
 * only calls the constructor.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VouchersAnalytics_Factory implements Factory<VouchersAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private VouchersAnalytics_Factory(Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Builds a new VouchersAnalytics on every call, around whatever manager the provider returns
   * then.
   */
  @Override
  public VouchersAnalytics get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static VouchersAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new VouchersAnalytics_Factory(analyticsManagerProvider);
  }

  public static VouchersAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new VouchersAnalytics(analyticsManager);
  }
}
