/*
 * Dagger factory that supplies a SeatMapLegendViewModelBuilder with localization and currency
 * helpers.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeatMapLegendViewModelBuilder_Factory implements Factory<SeatMapLegendViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Holds providers rather than values, so the helpers are looked up only when get is called.
   */
  private SeatMapLegendViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public SeatMapLegendViewModelBuilder get() {
    // Builds a new builder on every call, passing localization first and currency second, as the
    // constructor expects.
    return new SeatMapLegendViewModelBuilder(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static SeatMapLegendViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new SeatMapLegendViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  /** Proxies {@link SeatMapLegendViewModelBuilder#SeatMapLegendViewModelBuilder(LocalizationUtils, CurrencyUtils)}. */
  public static SeatMapLegendViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
    // Direct construction path for callers that already have both helper values, with no provider
    // lookup.
    return new SeatMapLegendViewModelBuilder(localizationUtils, currencyUtils);
  }
}
