/*
 * Dagger factory for SeatMapLegendViewModelBuilder, which needs a localization helper and a
 * currency helper. The providers are stored at construction and read lazily: nothing is fetched
 * until get() runs. get() then takes one value from each provider and forwards them through
 * newInstance.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeatMapLegendViewModelBuilder_Factory implements Factory<SeatMapLegendViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public SeatMapLegendViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public SeatMapLegendViewModelBuilder get() {
    // The localization helper comes first, matching the order of the builder's constructor
    // parameters.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static SeatMapLegendViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new SeatMapLegendViewModelBuilder_Factory(
        localizationUtilsProvider, currencyUtilsProvider);
  }

  public static SeatMapLegendViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils) {
    return new SeatMapLegendViewModelBuilder(localizationUtils, currencyUtils);
  }
}
