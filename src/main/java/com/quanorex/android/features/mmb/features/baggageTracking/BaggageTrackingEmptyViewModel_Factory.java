/*
 * Supplies BaggageTrackingEmptyViewModel to Dagger. get() takes a BaggageTrackingAnalytics from
 * the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.quanorex.android.features.mmb.features.baggageTracking;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BaggageTrackingEmptyViewModel_Factory implements Factory<BaggageTrackingEmptyViewModel> {
  private final Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider;

  private BaggageTrackingEmptyViewModel_Factory(
      Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider) {
    this.baggageTrackingAnalyticsProvider = baggageTrackingAnalyticsProvider;
  }

  @Override
  public BaggageTrackingEmptyViewModel get() {
    // The analytics provider is queried here, at creation time, not when the factory is built. Its
    // binding only has to be ready when the view model is first requested.
    return newInstance(baggageTrackingAnalyticsProvider.get());
  }

  public static BaggageTrackingEmptyViewModel_Factory create(
      Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider) {
    return new BaggageTrackingEmptyViewModel_Factory(baggageTrackingAnalyticsProvider);
  }

  public static BaggageTrackingEmptyViewModel newInstance(
      BaggageTrackingAnalytics baggageTrackingAnalytics) {
    return new BaggageTrackingEmptyViewModel(baggageTrackingAnalytics);
  }
}
