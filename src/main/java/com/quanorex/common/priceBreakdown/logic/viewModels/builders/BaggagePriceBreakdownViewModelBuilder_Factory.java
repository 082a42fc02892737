/*
 * Supplies BaggagePriceBreakdownViewModelBuilder objects through Dagger's Factory interface. The
 * factory holds two providers. On each get() it takes a LocalizationUtils and a CurrencyUtils from
 * them and hands both to newInstance, which calls the builder's constructor. The static create
 * method builds the factory itself from the two providers.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaggagePriceBreakdownViewModelBuilder_Factory implements Factory<BaggagePriceBreakdownViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public BaggagePriceBreakdownViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public BaggagePriceBreakdownViewModelBuilder get() {
    // Nothing is cached here. Every call asks both providers again and builds a new builder, so
    // any sharing of LocalizationUtils or CurrencyUtils between builders depends only on what the
    // providers return.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static BaggagePriceBreakdownViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new BaggagePriceBreakdownViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  public static BaggagePriceBreakdownViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils) {
    return new BaggagePriceBreakdownViewModelBuilder(localizationUtils, currencyUtils);
  }
}
