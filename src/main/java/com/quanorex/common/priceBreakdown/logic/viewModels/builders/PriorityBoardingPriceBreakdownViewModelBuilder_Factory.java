/*
 * Makes PriorityBoardingPriceBreakdownViewModelBuilder objects available to Dagger through the
 * Factory interface. Two providers, one for LocalizationUtils and one for CurrencyUtils, are
 * captured when the factory is built. get() resolves both on every call and passes them to
 * newInstance, which calls the builder constructor. create is the static way to obtain the factory
 * itself.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriorityBoardingPriceBreakdownViewModelBuilder_Factory implements Factory<PriorityBoardingPriceBreakdownViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public PriorityBoardingPriceBreakdownViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public PriorityBoardingPriceBreakdownViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static PriorityBoardingPriceBreakdownViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new PriorityBoardingPriceBreakdownViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  /**
   * Static and provider-free, so a builder can be made from values that are already resolved. The
   * parameter order must stay LocalizationUtils then CurrencyUtils, matching the builder
   * constructor it forwards to.
   */
  public static PriorityBoardingPriceBreakdownViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
    return new PriorityBoardingPriceBreakdownViewModelBuilder(localizationUtils, currencyUtils);
  }
}
