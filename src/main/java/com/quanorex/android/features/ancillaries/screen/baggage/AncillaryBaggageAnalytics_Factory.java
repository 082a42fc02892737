/*
 * Builds AncillaryBaggageAnalytics from a single analytics dependency. create wraps the given
 * provider, and each get() resolves that provider and passes the result to newInstance, which
 * calls the constructor, so every call yields a new analytics object.
 */
package com.quanorex.android.features.ancillaries.screen.baggage;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AncillaryBaggageAnalytics_Factory implements Factory<AncillaryBaggageAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private AncillaryBaggageAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AncillaryBaggageAnalytics get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static AncillaryBaggageAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new AncillaryBaggageAnalytics_Factory(analyticsManagerProvider);
  }

  /**
   * Lets callers skip the provider when an IBAnalyticsBaseInterface is already at hand.
   */
  public static AncillaryBaggageAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new AncillaryBaggageAnalytics(analyticsManager);
  }
}
