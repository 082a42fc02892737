package com.quanorex.android.features.ancillaries.screen.allianz;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The dependency is typed as IBAnalyticsBaseInterface, so AllianzFusionAnalytics receives whatever
 * implementation the graph binds to that interface. A new one is built per get().
 */
public final class AllianzFusionAnalytics_Factory implements Factory<AllianzFusionAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private AllianzFusionAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AllianzFusionAnalytics get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static AllianzFusionAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new AllianzFusionAnalytics_Factory(analyticsManagerProvider);
  }

  public static AllianzFusionAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new AllianzFusionAnalytics(analyticsManager);
  }
}
