/*
 * Builds ConfirmedPaymentAnalytics objects for Dagger: the factory keeps one provider of the
 * analytics manager interface and, on each get() call, takes an instance from it and passes it to
 * the constructor through newInstance().
 */
package com.quanorex.android.features.booking.features.confirmation;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmedPaymentAnalytics_Factory implements Factory<ConfirmedPaymentAnalytics> {
  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private ConfirmedPaymentAnalytics_Factory(
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public ConfirmedPaymentAnalytics get() {
    // The provider is asked again on every call, so each get() returns a new
    // ConfirmedPaymentAnalytics.
    return newInstance(ibAnalyticsManagerProvider.get());
  }

  public static ConfirmedPaymentAnalytics_Factory create(
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new ConfirmedPaymentAnalytics_Factory(ibAnalyticsManagerProvider);
  }

  public static ConfirmedPaymentAnalytics newInstance(IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new ConfirmedPaymentAnalytics(ibAnalyticsManager);
  }
}
