/*
 * Builds ApisAnalytics instances for Dagger. The factory holds one provider for the analytics
 * interface, and each get() asks that provider for a value and passes it to the constructor.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApisAnalytics_Factory implements Factory<ApisAnalytics> {
  /**
   * This provider is kept unresolved, so the analytics interface is fetched again on every get()
   * call.
   */
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private ApisAnalytics_Factory(Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ApisAnalytics get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static ApisAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new ApisAnalytics_Factory(analyticsManagerProvider);
  }

  public static ApisAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new ApisAnalytics(analyticsManager);
  }
}
