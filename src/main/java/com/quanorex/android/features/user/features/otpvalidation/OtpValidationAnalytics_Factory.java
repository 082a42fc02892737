/*
 * Builds OtpValidationAnalytics objects for the dependency graph. create wraps a provider of the
 * analytics interface, and each get call pulls an instance from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.quanorex.android.features.user.features.otpvalidation;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OtpValidationAnalytics_Factory implements Factory<OtpValidationAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private OtpValidationAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public OtpValidationAnalytics get() {
    // The provider is resolved on every call, so whether these objects share one analytics manager
    // depends on that interface's binding.
    return newInstance(analyticsManagerProvider.get());
  }

  public static OtpValidationAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new OtpValidationAnalytics_Factory(analyticsManagerProvider);
  }

  public static OtpValidationAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new OtpValidationAnalytics(analyticsManager);
  }
}
