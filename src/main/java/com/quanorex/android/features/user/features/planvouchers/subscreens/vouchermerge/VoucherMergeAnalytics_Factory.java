/*
 * Supplies VoucherMergeAnalytics objects to the dependency graph: create wraps a provider of the
 * analytics manager, and each get call pulls a manager from it and passes it to newInstance, which
 * simply calls the constructor.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherMergeAnalytics_Factory implements Factory<VoucherMergeAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private VoucherMergeAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Builds a new VoucherMergeAnalytics on every call, around whatever manager the provider returns
   * at that moment.
   */
  @Override
  public VoucherMergeAnalytics get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static VoucherMergeAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new VoucherMergeAnalytics_Factory(analyticsManagerProvider);
  }

  public static VoucherMergeAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new VoucherMergeAnalytics(analyticsManager);
  }
}
