/*
 * Dagger factory that builds an UpgradingOfferSelectionViewModelFactory from three providers. get
 * reads every provider and hands the values to newInstance. The static create method wraps a set
 * of providers in a factory, and newInstance builds the object from ready dependencies. Providers
 * are read in the same order as the target constructor's parameters: localization, currency, then
 * date utilities.
 */
package com.quanorex.checkin.ui.viewModels.factories.upgrading;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradingOfferSelectionViewModelFactory_Factory implements Factory<UpgradingOfferSelectionViewModelFactory> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public UpgradingOfferSelectionViewModelFactory_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<DateUtils> dateUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public UpgradingOfferSelectionViewModelFactory get() {
    // Each call asks all three providers again and returns a new object. Any sharing of
    // dependencies comes only from the providers' own scoping.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get(), dateUtilsProvider.get());
  }

  public static UpgradingOfferSelectionViewModelFactory_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<DateUtils> dateUtilsProvider) {
    return new UpgradingOfferSelectionViewModelFactory_Factory(localizationUtilsProvider, currencyUtilsProvider, dateUtilsProvider);
  }

  /**
   * Calls the constructor directly, so a caller that already holds the three dependencies can
   * build the object without providers.
   */
  public static UpgradingOfferSelectionViewModelFactory newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils, DateUtils dateUtils) {
    return new UpgradingOfferSelectionViewModelFactory(localizationUtils, currencyUtils, dateUtils);
  }
}
