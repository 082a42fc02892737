/*
 * Produces InsurancePriceBreakdownViewModelBuilder objects for Dagger through the Factory
 * interface. The factory stores a LocalizationUtils provider and a CurrencyUtils provider. get()
 * resolves both and passes them to newInstance, which builds the builder. create wraps two
 * providers in a new factory, and newInstance can be called directly when the two values are
 * already at hand.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsurancePriceBreakdownViewModelBuilder_Factory implements Factory<InsurancePriceBreakdownViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public InsurancePriceBreakdownViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public InsurancePriceBreakdownViewModelBuilder get() {
    // Java evaluates arguments left to right, so localizationUtilsProvider is queried before
    // currencyUtilsProvider. If either get() throws, the exception propagates and no builder is
    // constructed.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static InsurancePriceBreakdownViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new InsurancePriceBreakdownViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  public static InsurancePriceBreakdownViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils) {
    return new InsurancePriceBreakdownViewModelBuilder(localizationUtils, currencyUtils);
  }
}
