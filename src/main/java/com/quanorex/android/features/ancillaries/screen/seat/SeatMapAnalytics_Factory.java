/*
 * Builds SeatMapAnalytics for Dagger. The factory holds a provider of the analytics interface, and
 * each get() call takes one instance from that provider and passes it to the constructor. create()
 * is the only way to make the factory because its constructor is private.
 */
package com.quanorex.android.features.ancillaries.screen.seat;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeatMapAnalytics_Factory implements Factory<SeatMapAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private SeatMapAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SeatMapAnalytics get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static SeatMapAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new SeatMapAnalytics_Factory(analyticsManagerProvider);
  }

  public static SeatMapAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new SeatMapAnalytics(analyticsManager);
  }
}
