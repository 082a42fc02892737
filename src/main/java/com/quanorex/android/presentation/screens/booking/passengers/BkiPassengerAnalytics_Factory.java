/*
 * Builds BkiPassengerAnalytics objects for Dagger: create wraps a provider of the analytics
 * manager, and each get() pulls a manager from that provider and hands it to newInstance, which
 * only calls the constructor.
 */
package com.quanorex.android.presentation.screens.booking.passengers;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BkiPassengerAnalytics_Factory implements Factory<BkiPassengerAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private BkiPassengerAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BkiPassengerAnalytics get() {
    // The provider is asked again on every call, so whether two results share one manager depends
    // on how that provider is scoped.
    return newInstance(analyticsManagerProvider.get());
  }

  public static BkiPassengerAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new BkiPassengerAnalytics_Factory(analyticsManagerProvider);
  }

  public static BkiPassengerAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new BkiPassengerAnalytics(analyticsManager);
  }
}
