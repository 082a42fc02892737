/*
 * Creates VoucherMergeConfirmationAnalytics objects for Dagger. create captures an
 * IBAnalyticsBaseInterface provider, and each get resolves it at call time and passes the manager
 * to newInstance, which runs the constructor.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherMergeConfirmationAnalytics_Factory implements Factory<VoucherMergeConfirmationAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private VoucherMergeConfirmationAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public VoucherMergeConfirmationAnalytics get() {
    // The manager is obtained only when an analytics object is requested, not when the factory is
    // built.
    return newInstance(analyticsManagerProvider.get());
  }

  public static VoucherMergeConfirmationAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new VoucherMergeConfirmationAnalytics_Factory(analyticsManagerProvider);
  }

  /**
   * Static entry point that builds the analytics object directly from an already-resolved manager,
   * bypassing the provider.
   */
  public static VoucherMergeConfirmationAnalytics newInstance(
      IBAnalyticsBaseInterface analyticsManager) {
    return new VoucherMergeConfirmationAnalytics(analyticsManager);
  }
}
