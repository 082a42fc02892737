/*
 * Supplies CalendarAnalyticsManager instances to the dependency graph. create wraps a provider of
 * the analytics interface, and each get call pulls one value from that provider and passes it to
 * newInstance, which runs the constructor.
 */
package com.quanorex.android.features.booking.features.pricecalendar;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalendarAnalyticsManager_Factory implements Factory<CalendarAnalyticsManager> {
  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private CalendarAnalyticsManager_Factory(
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CalendarAnalyticsManager get() {
    // A new manager is built on every call. Whether the analytics instance underneath is shared is
    // decided only by its own provider.
    return newInstance(analyticsManagerProvider.get());
  }

  public static CalendarAnalyticsManager_Factory create(
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider) {
    return new CalendarAnalyticsManager_Factory(analyticsManagerProvider);
  }

  public static CalendarAnalyticsManager newInstance(IBAnalyticsManagerInterface analyticsManager) {
    return new CalendarAnalyticsManager(analyticsManager);
  }
}
