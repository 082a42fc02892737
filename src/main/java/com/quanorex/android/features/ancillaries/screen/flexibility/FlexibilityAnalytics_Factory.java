/*
 * Builds FlexibilityAnalytics objects for Dagger. Each get() call takes an
 * IBAnalyticsBaseInterface from the stored provider and hands it to the constructor through
 * newInstance. The constructor is private, so create is the only way to get a factory.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlexibilityAnalytics_Factory implements Factory<FlexibilityAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private FlexibilityAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FlexibilityAnalytics get() {
    // No instance is cached here, so every call yields a new FlexibilityAnalytics backed by
    // whatever the provider returns at that moment.
    return newInstance(analyticsManagerProvider.get());
  }

  public static FlexibilityAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new FlexibilityAnalytics_Factory(analyticsManagerProvider);
  }

  public static FlexibilityAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new FlexibilityAnalytics(analyticsManager);
  }
}
