/*
 * Supplies BkiPassengerAnalytics to Dagger by passing an analytics manager from a provider into
 * CalculationModule.providesPassengerAnalytics. create stores the module and provider, get
 * resolves the manager and calls the static helper, and the helper refuses a null result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalculationModule_ProvidesPassengerAnalyticsFactory implements Factory<BkiPassengerAnalytics> {
  private final CalculationModule module;

  /**
   * Resolved lazily: the provider is not touched until get runs.
   */
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private CalculationModule_ProvidesPassengerAnalyticsFactory(CalculationModule module,
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BkiPassengerAnalytics get() {
    // Both the provider lookup and the module call happen on every get, so this class shares no
    // result between calls.
    return providesPassengerAnalytics(module, analyticsManagerProvider.get());
  }

  public static CalculationModule_ProvidesPassengerAnalyticsFactory create(CalculationModule module,
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new CalculationModule_ProvidesPassengerAnalyticsFactory(module, analyticsManagerProvider);
  }

  public static BkiPassengerAnalytics providesPassengerAnalytics(CalculationModule instance,
      IBAnalyticsBaseInterface analyticsManager) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPassengerAnalytics(analyticsManager));
  }
}
