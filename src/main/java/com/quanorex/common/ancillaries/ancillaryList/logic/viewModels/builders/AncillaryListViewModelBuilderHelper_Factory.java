/*
 * Supplies AncillaryListViewModelBuilderHelper objects for Dagger. The factory holds two
 * providers, one for localization utilities and one for currency utilities. get pulls one value
 * from each, in that order, and passes them to newInstance, which calls the helper's constructor.
 * create and the public constructor both wrap the same pair of providers. newInstance can be
 * called without providers when both dependencies are already at hand.
 */
package com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AncillaryListViewModelBuilderHelper_Factory implements
    Factory<AncillaryListViewModelBuilderHelper> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public AncillaryListViewModelBuilderHelper_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public AncillaryListViewModelBuilderHelper get() {
    // Both providers are queried on every call, so each get returns a new helper. Whether the
    // utils objects are shared depends on each provider's own scoping.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static AncillaryListViewModelBuilderHelper_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new AncillaryListViewModelBuilderHelper_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  public static AncillaryListViewModelBuilderHelper newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
    return new AncillaryListViewModelBuilderHelper(localizationUtils, currencyUtils);
  }
}
