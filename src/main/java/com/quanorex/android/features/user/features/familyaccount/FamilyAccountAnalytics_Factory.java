/*
 * Builds FamilyAccountAnalytics objects by reading an IBAnalyticsBaseInterface from a stored
 * provider on every get() call. create() wraps the provider in a new factory. newInstance() holds
 * the single constructor call, so injected and direct construction match.
 */
package com.quanorex.android.features.user.features.familyaccount;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FamilyAccountAnalytics_Factory implements Factory<FamilyAccountAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private FamilyAccountAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FamilyAccountAnalytics get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static FamilyAccountAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new FamilyAccountAnalytics_Factory(analyticsManagerProvider);
  }

  /**
   * Callers that already hold an analytics manager can build the object here without any provider.
   */
  public static FamilyAccountAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new FamilyAccountAnalytics(analyticsManager);
  }
}
