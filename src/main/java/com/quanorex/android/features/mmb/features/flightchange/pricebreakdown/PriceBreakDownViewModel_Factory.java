/*
 * Builds PriceBreakDownViewModel for Dagger from Providers of a ParameterService and an analytics
 * manager. get reads both and calls newInstance, which invokes the constructor, while create makes
 * a new factory from given Providers.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PriceBreakDownViewModel_Factory implements Factory<PriceBreakDownViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  /**
   * Private, so factories come only from create; the Providers are stored without checks.
   */
  private PriceBreakDownViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public PriceBreakDownViewModel get() {
    // The parameter service is read before the analytics manager, the same order newInstance
    // expects; both Providers are queried on each call.
    return newInstance(parameterServiceProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static PriceBreakDownViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new PriceBreakDownViewModel_Factory(parameterServiceProvider, ibAnalyticsManagerProvider);
  }

  public static PriceBreakDownViewModel newInstance(ParameterService parameterService,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new PriceBreakDownViewModel(parameterService, ibAnalyticsManager);
  }
}
