/*
 * Supplies VoucherInfoAnalytics objects to the dependency graph: create wraps a provider of the
 * analytics manager, and each get call pulls a manager from it and passes it to newInstance, which
 * simply calls the constructor.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherInfoAnalytics_Factory implements Factory<VoucherInfoAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private VoucherInfoAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Builds a new VoucherInfoAnalytics on every call, around whatever manager the provider returns
   * at that moment.
   */
  @Override
  public VoucherInfoAnalytics get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static VoucherInfoAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new VoucherInfoAnalytics_Factory(analyticsManagerProvider);
  }

  public static VoucherInfoAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new VoucherInfoAnalytics(analyticsManager);
  }
}
