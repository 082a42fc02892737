/*
 * Builds a ConfirmBirthAnalytics for Dagger from a provider of IBAnalyticsBaseInterface. get
 * resolves the provider and passes the result to newInstance, which runs the constructor.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmBirthAnalytics_Factory implements Factory<ConfirmBirthAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private ConfirmBirthAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ConfirmBirthAnalytics get() {
    // Every call constructs a new analytics object. Whether the analytics manager behind it is
    // shared depends on the provider's binding.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ConfirmBirthAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new ConfirmBirthAnalytics_Factory(analyticsManagerProvider);
  }

  public static ConfirmBirthAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new ConfirmBirthAnalytics(analyticsManager);
  }
}
