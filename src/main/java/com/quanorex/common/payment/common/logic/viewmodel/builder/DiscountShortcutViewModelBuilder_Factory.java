/*
 * Produces DiscountShortcutViewModelBuilder objects from a localization helper and a currency
 * helper. The providers are kept at construction. get() resolves both of them and passes the
 * results to newInstance, the one place here that calls the builder's constructor.
 */
package com.quanorex.common.payment.common.logic.viewmodel.builder;

import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountShortcutViewModelBuilder_Factory implements Factory<DiscountShortcutViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public DiscountShortcutViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public DiscountShortcutViewModelBuilder get() {
    // Nothing is cached, so each call returns a new builder. Both providers are asked again every
    // time.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static DiscountShortcutViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new DiscountShortcutViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  /**
   * Takes values that are already resolved, so a builder can be made by hand without any Provider.
   */
  public static DiscountShortcutViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils) {
    return new DiscountShortcutViewModelBuilder(localizationUtils, currencyUtils);
  }
}
