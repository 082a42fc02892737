/*
 * Builds EsimAnalytics objects for Dagger. Each get() call takes an IBAnalyticsAncillaries from
 * the stored provider and passes it to the constructor through newInstance. Instances of this
 * factory come only from the static create method.
 */
package com.quanorex.android.features.ancillaries.screen.esim.analytics;

import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EsimAnalytics_Factory implements Factory<EsimAnalytics> {
  private final Provider<IBAnalyticsAncillaries> analyticsManagerProvider;

  private EsimAnalytics_Factory(Provider<IBAnalyticsAncillaries> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EsimAnalytics get() {
    // A new EsimAnalytics is built on every call, since nothing is cached in this factory.
    return newInstance(analyticsManagerProvider.get());
  }

  public static EsimAnalytics_Factory create(
      Provider<IBAnalyticsAncillaries> analyticsManagerProvider) {
    return new EsimAnalytics_Factory(analyticsManagerProvider);
  }

  public static EsimAnalytics newInstance(IBAnalyticsAncillaries analyticsManager) {
    return new EsimAnalytics(analyticsManager);
  }
}
