/*
 * Supplies ApisAnalytics to Dagger by handing an analytics manager from a provider to
 * CalculationModule.providesApisAnalytics. Callers build the factory with create, then get
 * resolves the manager and runs the static helper, which throws if the module returns null.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;
import com.quanorex.android.presentation.screens.shared.apis.ApisAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalculationModule_ProvidesApisAnalyticsFactory implements Factory<ApisAnalytics> {
  private final CalculationModule module;

  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private CalculationModule_ProvidesApisAnalyticsFactory(CalculationModule module,
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ApisAnalytics get() {
    // No result is cached: every call asks the provider again and invokes the module method again.
    return providesApisAnalytics(module, analyticsManagerProvider.get());
  }

  public static CalculationModule_ProvidesApisAnalyticsFactory create(CalculationModule module,
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new CalculationModule_ProvidesApisAnalyticsFactory(module, analyticsManagerProvider);
  }

  public static ApisAnalytics providesApisAnalytics(CalculationModule instance,
      IBAnalyticsBaseInterface analyticsManager) {
    // checkNotNullFromProvides throws NullPointerException on a null module result instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(instance.providesApisAnalytics(analyticsManager));
  }
}
