/*
 * Builds ExpressCheckoutAnalytics objects for Dagger: create wraps a provider of the analytics
 * manager, and each get call pulls a manager from that provider and hands it to newInstance, which
 * runs the constructor.
 */
package com.quanorex.android.features.payment.screens.googlepay;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExpressCheckoutAnalytics_Factory implements Factory<ExpressCheckoutAnalytics> {
  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private ExpressCheckoutAnalytics_Factory(
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ExpressCheckoutAnalytics get() {
    // The provider is read on every call, so the analytics manager's binding scope, not this
    // factory, decides whether instances share one manager.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ExpressCheckoutAnalytics_Factory create(
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider) {
    return new ExpressCheckoutAnalytics_Factory(analyticsManagerProvider);
  }

  public static ExpressCheckoutAnalytics newInstance(
      IBAnalyticsManagerInterface analyticsManager) {
    return new ExpressCheckoutAnalytics(analyticsManager);
  }
}
