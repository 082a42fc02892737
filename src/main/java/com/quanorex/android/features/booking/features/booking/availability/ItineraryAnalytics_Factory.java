/*
 * Builds ItineraryAnalytics objects for Dagger: create wraps a provider of
 * IBAnalyticsBaseInterface, and each get call takes one analytics manager from that provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.quanorex.android.features.booking.features.booking.availability;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItineraryAnalytics_Factory implements Factory<ItineraryAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private ItineraryAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ItineraryAnalytics get() {
    // The provider is asked again on every call, so whether instances share a manager depends on
    // the binding behind it.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ItineraryAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new ItineraryAnalytics_Factory(analyticsManagerProvider);
  }

  public static ItineraryAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new ItineraryAnalytics(analyticsManager);
  }
}
