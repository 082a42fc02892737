/*
 * Builds BaggageViewModelBuilder instances for Dagger. The constructor only stores the two
 * providers, and it asks them for values when get() runs, so each call to get() yields a new
 * builder.
 */
package com.quanorex.common.ancillaries.baggage.logic.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaggageViewModelBuilder_Factory implements Factory<BaggageViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public BaggageViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public BaggageViewModelBuilder get() {
    // Java evaluates the arguments left to right, so the localization provider runs before the
    // currency one. If either throws, no builder is created.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static BaggageViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new BaggageViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  /**
   * Lets callers pass ready instances and skip the providers entirely.
   */
  public static BaggageViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils) {
    return new BaggageViewModelBuilder(localizationUtils, currencyUtils);
  }
}
