/*
 * Builds VoucherSearchAnalytics objects for Dagger. create wraps a provider of the analytics
 * interface. Each get call pulls a dependency from that provider and passes it to newInstance,
 * which runs the constructor.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class VoucherSearchAnalytics_Factory implements Factory<VoucherSearchAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private VoucherSearchAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public VoucherSearchAnalytics get() {
    // The provider is asked on every call, so whether the analytics manager is shared is decided
    // by whoever supplied the provider, not by this factory.
    return newInstance(analyticsManagerProvider.get());
  }

  public static VoucherSearchAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new VoucherSearchAnalytics_Factory(analyticsManagerProvider);
  }

  public static VoucherSearchAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new VoucherSearchAnalytics(analyticsManager);
  }
}
