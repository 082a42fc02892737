/*
 * Builds EsimViewModel instances for Dagger. Each get() call asks the stored providers for a
 * ParameterService and an EsimAnalytics, then passes both to the view model's constructor through
 * newInstance. The constructor is private, so callers obtain a factory only through the static
 * create method.
 */
package com.quanorex.android.features.ancillaries.screen.esim;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.features.ancillaries.screen.esim.analytics.EsimAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EsimViewModel_Factory implements Factory<EsimViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<EsimAnalytics> esimAnalyticsProvider;

  private EsimViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<EsimAnalytics> esimAnalyticsProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.esimAnalyticsProvider = esimAnalyticsProvider;
  }

  @Override
  public EsimViewModel get() {
    // Both providers are queried again on every call, so whether the dependencies are shared or
    // fresh depends on how those providers are bound.
    return newInstance(parameterServiceProvider.get(), esimAnalyticsProvider.get());
  }

  public static EsimViewModel_Factory create(Provider<ParameterService> parameterServiceProvider,
      Provider<EsimAnalytics> esimAnalyticsProvider) {
    return new EsimViewModel_Factory(parameterServiceProvider, esimAnalyticsProvider);
  }

  public static EsimViewModel newInstance(ParameterService parameterService,
      EsimAnalytics esimAnalytics) {
    return new EsimViewModel(parameterService, esimAnalytics);
  }
}
