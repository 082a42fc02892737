/*
 * Builds UpsertFrequentCompanionAnalytics objects for the dependency graph. create wraps a
 * provider of the analytics interface, and each get call pulls an interface instance from that
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsertFrequentCompanionAnalytics_Factory implements Factory<UpsertFrequentCompanionAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private UpsertFrequentCompanionAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UpsertFrequentCompanionAnalytics get() {
    // The provider is resolved on every call, so whether analytics objects share one manager
    // depends on how that interface is bound.
    return newInstance(analyticsManagerProvider.get());
  }

  public static UpsertFrequentCompanionAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new UpsertFrequentCompanionAnalytics_Factory(analyticsManagerProvider);
  }

  public static UpsertFrequentCompanionAnalytics newInstance(
      IBAnalyticsBaseInterface analyticsManager) {
    return new UpsertFrequentCompanionAnalytics(analyticsManager);
  }
}
