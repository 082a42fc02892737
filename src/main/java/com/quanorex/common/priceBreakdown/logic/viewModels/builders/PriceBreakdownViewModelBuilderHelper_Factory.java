/*
 * Supplies PriceBreakdownViewModelBuilderHelper instances built from localization and currency
 * utilities. get() takes one value from each stored provider and passes both to newInstance, which
 * constructs the helper. Because the constructor is private, create is how the two providers get
 * wrapped in a factory.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PriceBreakdownViewModelBuilderHelper_Factory implements Factory<PriceBreakdownViewModelBuilderHelper> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private PriceBreakdownViewModelBuilderHelper_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public PriceBreakdownViewModelBuilderHelper get() {
    // Providers are read in the order the helper's constructor takes its arguments, localization
    // first and currency second. Each call yields a separate helper object.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static PriceBreakdownViewModelBuilderHelper_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new PriceBreakdownViewModelBuilderHelper_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  public static PriceBreakdownViewModelBuilderHelper newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
    return new PriceBreakdownViewModelBuilderHelper(localizationUtils, currencyUtils);
  }
}
