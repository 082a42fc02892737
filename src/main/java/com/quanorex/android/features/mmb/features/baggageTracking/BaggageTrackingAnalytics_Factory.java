/*
 * Builds BaggageTrackingAnalytics for Dagger. It takes an IBAnalyticsBaseInterface from the held
 * provider and passes it to the constructor.
 */
package com.quanorex.android.features.mmb.features.baggageTracking;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BaggageTrackingAnalytics_Factory implements Factory<BaggageTrackingAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> ibAnalyticsManagerProvider;

  private BaggageTrackingAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> ibAnalyticsManagerProvider) {
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public BaggageTrackingAnalytics get() {
    // The provider is resolved on each call, and each call returns a fresh analytics object, so
    // two get() calls yield two instances unless the caller keeps one.
    return newInstance(ibAnalyticsManagerProvider.get());
  }

  public static BaggageTrackingAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> ibAnalyticsManagerProvider) {
    return new BaggageTrackingAnalytics_Factory(ibAnalyticsManagerProvider);
  }

  /**
   * Static path for callers that already hold the dependency, skipping the provider entirely.
   */
  public static BaggageTrackingAnalytics newInstance(
      IBAnalyticsBaseInterface ibAnalyticsManager) {
    return new BaggageTrackingAnalytics(ibAnalyticsManager);
  }
}
