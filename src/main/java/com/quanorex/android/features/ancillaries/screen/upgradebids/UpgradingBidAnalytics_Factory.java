/*
 * Builds UpgradingBidAnalytics objects for Dagger: create wraps a provider of
 * IBAnalyticsAncillaries, and each get call takes one analytics manager from that provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids;

import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpgradingBidAnalytics_Factory implements Factory<UpgradingBidAnalytics> {
  private final Provider<IBAnalyticsAncillaries> analyticsManagerProvider;

  private UpgradingBidAnalytics_Factory(Provider<IBAnalyticsAncillaries> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UpgradingBidAnalytics get() {
    // The provider is asked again on every call, so whether instances share a manager depends on
    // the binding behind it.
    return newInstance(analyticsManagerProvider.get());
  }

  public static UpgradingBidAnalytics_Factory create(
      Provider<IBAnalyticsAncillaries> analyticsManagerProvider) {
    return new UpgradingBidAnalytics_Factory(analyticsManagerProvider);
  }

  public static UpgradingBidAnalytics newInstance(IBAnalyticsAncillaries analyticsManager) {
    return new UpgradingBidAnalytics(analyticsManager);
  }
}
