/*
 * Builds HomeAnalytics objects for Dagger. create stores an analytics manager provider and a GA4
 * tracking provider, and get() resolves both and passes them to newInstance, which calls the
 * HomeAnalytics constructor.
 */
package com.quanorex.android.presentation.screens.home;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.presentation.utils.MarketingAndTrackingGA4Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeAnalytics_Factory implements Factory<HomeAnalytics> {
  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<MarketingAndTrackingGA4Analytics> marketingAndTrackingGA4AnalyticsProvider;

  /**
   * Private, so create is the only entry point, and storing the providers resolves nothing until
   * get() is called.
   */
  private HomeAnalytics_Factory(Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<MarketingAndTrackingGA4Analytics> marketingAndTrackingGA4AnalyticsProvider) {
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.marketingAndTrackingGA4AnalyticsProvider = marketingAndTrackingGA4AnalyticsProvider;
  }

  @Override
  public HomeAnalytics get() {
    // Both providers are read on every call, in constructor order, so each HomeAnalytics gets new
    // lookups rather than values fixed when the factory was made.
    return newInstance(ibAnalyticsManagerProvider.get(), marketingAndTrackingGA4AnalyticsProvider.get());
  }

  public static HomeAnalytics_Factory create(
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<MarketingAndTrackingGA4Analytics> marketingAndTrackingGA4AnalyticsProvider) {
    return new HomeAnalytics_Factory(ibAnalyticsManagerProvider, marketingAndTrackingGA4AnalyticsProvider);
  }

  public static HomeAnalytics newInstance(IBAnalyticsManagerInterface ibAnalyticsManager,
      MarketingAndTrackingGA4Analytics marketingAndTrackingGA4Analytics) {
    return new HomeAnalytics(ibAnalyticsManager, marketingAndTrackingGA4Analytics);
  }
}
