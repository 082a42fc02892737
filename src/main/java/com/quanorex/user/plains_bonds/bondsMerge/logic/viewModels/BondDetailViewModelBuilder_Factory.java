/*
 * Supplies a BondDetailViewModelBuilder to Dagger each time get is called, built from a currency
 * helper and a localization helper. create stores the two providers once. get asks each provider
 * for a value and hands both to newInstance. newInstance is the one place here that calls the
 * builder's constructor, so any change to that constructor's parameters needs a matching change to
 * both static methods.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BondDetailViewModelBuilder_Factory implements Factory<BondDetailViewModelBuilder> {
  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Private, so instances come only from create, which keeps the two providers fixed for the life
   * of the factory.
   */
  private BondDetailViewModelBuilder_Factory(Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public BondDetailViewModelBuilder get() {
    // Both providers are asked again on every call, so whether two builders share the same helpers
    // depends on how those providers are bound, not on this factory.
    return newInstance(currencyUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static BondDetailViewModelBuilder_Factory create(
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new BondDetailViewModelBuilder_Factory(currencyUtilsProvider, localizationUtilsProvider);
  }

  public static BondDetailViewModelBuilder newInstance(CurrencyUtils currencyUtils,
      LocalizationUtils localizationUtils) {
    return new BondDetailViewModelBuilder(currencyUtils, localizationUtils);
  }
}
