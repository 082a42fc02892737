/*
 * Supplies BaggageTrackingHelpViewModel to Dagger. get() draws a BaggageTrackingAnalytics from the
 * stored provider and passes it through newInstance to the constructor.
 */
package com.quanorex.android.features.mmb.features.baggageTracking;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BaggageTrackingHelpViewModel_Factory implements Factory<BaggageTrackingHelpViewModel> {
  private final Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider;

  private BaggageTrackingHelpViewModel_Factory(
      Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider) {
    this.baggageTrackingAnalyticsProvider = baggageTrackingAnalyticsProvider;
  }

  @Override
  public BaggageTrackingHelpViewModel get() {
    // Resolving the provider inside get(), not in the constructor, means the analytics binding is
    // only needed when a help view model is actually requested, and each call builds a new one.
    return newInstance(baggageTrackingAnalyticsProvider.get());
  }

  public static BaggageTrackingHelpViewModel_Factory create(
      Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider) {
    return new BaggageTrackingHelpViewModel_Factory(baggageTrackingAnalyticsProvider);
  }

  public static BaggageTrackingHelpViewModel newInstance(
      BaggageTrackingAnalytics baggageTrackingAnalytics) {
    return new BaggageTrackingHelpViewModel(baggageTrackingAnalytics);
  }
}
