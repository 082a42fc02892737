/*
 * Builds AvailabilitySummaryAnalytics from an analytics-manager provider and a cart-manager
 * provider. create stores the two providers, and get resolves both and hands them to newInstance,
 * which calls the constructor directly.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.summary;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;
import com.quanorex.android.common.common.analytics.cartmanager.CartManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvailabilitySummaryAnalytics_Factory implements Factory<AvailabilitySummaryAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private AvailabilitySummaryAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public AvailabilitySummaryAnalytics get() {
    return newInstance(analyticsManagerProvider.get(), cartManagerProvider.get());
  }

  public static AvailabilitySummaryAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    return new AvailabilitySummaryAnalytics_Factory(analyticsManagerProvider, cartManagerProvider);
  }

  /**
   * The parameter order mirrors the AvailabilitySummaryAnalytics constructor and is passed through
   * unchanged.
   */
  public static AvailabilitySummaryAnalytics newInstance(
      IBAnalyticsBaseInterface analyticsManager, CartManager cartManager) {
    return new AvailabilitySummaryAnalytics(analyticsManager, cartManager);
  }
}
