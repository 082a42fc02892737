/*
 * Supplies SecurityOtpScreenAnalytics objects for injection: create wraps a provider of the
 * analytics interface, and each get call takes a value from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.quanorex.android.presentation.screens.securityotp;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityOtpScreenAnalytics_Factory implements Factory<SecurityOtpScreenAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private SecurityOtpScreenAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SecurityOtpScreenAnalytics get() {
    // Nothing is cached, so every call builds a new analytics object around whatever the provider
    // returns.
    return newInstance(analyticsManagerProvider.get());
  }

  public static SecurityOtpScreenAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new SecurityOtpScreenAnalytics_Factory(analyticsManagerProvider);
  }

  public static SecurityOtpScreenAnalytics newInstance(
      IBAnalyticsBaseInterface analyticsManager) {
    return new SecurityOtpScreenAnalytics(analyticsManager);
  }
}
