/*
 * Dagger factory that builds a SeatMapPricer from a LocalizationUtils and a CurrencyUtils. create
 * wraps the two providers. Each get call asks both providers for an instance and passes them to
 * newInstance, which calls the SeatMapPricer constructor directly. Nothing is cached here, so
 * every get yields a new pricer.
 */
package com.quanorex.checkin.models.seatMap;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeatMapPricer_Factory implements Factory<SeatMapPricer> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private SeatMapPricer_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public SeatMapPricer get() {
    // The localization provider is queried before the currency provider.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static SeatMapPricer_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new SeatMapPricer_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  /**
   * Builds a pricer directly when both dependencies are already at hand, with no providers
   * involved.
   */
  public static SeatMapPricer newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
    return new SeatMapPricer(localizationUtils, currencyUtils);
  }
}
