/*
 * Builds UpsellingItineraryAnalytics objects for Dagger: the factory keeps one provider of the
 * analytics interface and, on each get() call, takes an instance from it and passes it to the
 * constructor through newInstance().
 */
package com.quanorex.android.features.booking.features.booking.upselling;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsellingItineraryAnalytics_Factory implements Factory<UpsellingItineraryAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private UpsellingItineraryAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UpsellingItineraryAnalytics get() {
    // The provider is asked again on every call, so each get() returns a new
    // UpsellingItineraryAnalytics.
    return newInstance(analyticsManagerProvider.get());
  }

  public static UpsellingItineraryAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new UpsellingItineraryAnalytics_Factory(analyticsManagerProvider);
  }

  public static UpsellingItineraryAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new UpsellingItineraryAnalytics(analyticsManager);
  }
}
