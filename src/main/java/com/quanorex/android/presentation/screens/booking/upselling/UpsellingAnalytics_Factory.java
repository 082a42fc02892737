/*
 * Builds UpsellingAnalytics objects for Dagger. The factory holds one Provider for the analytics
 * interface and one for the cart manager. Each get() call pulls a value from both and passes them
 * to newInstance, which calls the constructor.
 */
package com.quanorex.android.presentation.screens.booking.upselling;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;
import com.quanorex.android.common.common.analytics.cartmanager.CartManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsellingAnalytics_Factory implements Factory<UpsellingAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private UpsellingAnalytics_Factory(Provider<IBAnalyticsBaseInterface> analyticsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public UpsellingAnalytics get() {
    // Both providers are read on every call and nothing is cached here, so two get() calls return
    // two separate analytics objects.
    return newInstance(analyticsManagerProvider.get(), cartManagerProvider.get());
  }

  public static UpsellingAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    return new UpsellingAnalytics_Factory(analyticsManagerProvider, cartManagerProvider);
  }

  /**
   * Lets callers build the object directly from dependencies they have already resolved, without
   * any providers.
   */
  public static UpsellingAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager,
      CartManager cartManager) {
    return new UpsellingAnalytics(analyticsManager, cartManager);
  }
}
