/*
 * Builds SummaryItineraryAnalytics objects for Dagger: the factory holds one provider of the
 * analytics interface and, on each get() call, takes an instance from it and passes it to the
 * constructor through newInstance().
 */
package com.quanorex.android.features.booking.features.booking.summary;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SummaryItineraryAnalytics_Factory implements Factory<SummaryItineraryAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private SummaryItineraryAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SummaryItineraryAnalytics get() {
    // The provider is asked again on every call, so each get() returns a new
    // SummaryItineraryAnalytics.
    return newInstance(analyticsManagerProvider.get());
  }

  public static SummaryItineraryAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new SummaryItineraryAnalytics_Factory(analyticsManagerProvider);
  }

  public static SummaryItineraryAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new SummaryItineraryAnalytics(analyticsManager);
  }
}
