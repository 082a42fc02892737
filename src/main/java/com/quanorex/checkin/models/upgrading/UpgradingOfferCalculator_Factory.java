/*
 * Dagger factory for UpgradingOfferCalculator. get pulls a LocalizationUtils and a CurrencyUtils
 * from its providers and builds a new calculator on every call. The factory keeps no instance, so
 * any sharing of calculators depends on the scope a component applies around it.
 */
package com.quanorex.checkin.models.upgrading;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradingOfferCalculator_Factory implements Factory<UpgradingOfferCalculator> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public UpgradingOfferCalculator_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public UpgradingOfferCalculator get() {
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static UpgradingOfferCalculator_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new UpgradingOfferCalculator_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  /**
   * Builds a calculator from ready values without providers. get delegates here so that
   * construction is written in one place.
   */
  public static UpgradingOfferCalculator newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils) {
    return new UpgradingOfferCalculator(localizationUtils, currencyUtils);
  }
}
