/*
 * Supplies OfferViewModelBuilder instances to Dagger. The factory keeps one Provider per
 * constructor dependency. On each get() call it pulls a currency helper, a localization helper and
 * a cabin colour mapper from those providers and passes them to the builder's constructor.
 * create() wraps a set of providers, and newInstance() builds straight from values already in
 * hand.
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CabinTypeColorMapper;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferViewModelBuilder_Factory implements Factory<OfferViewModelBuilder> {
  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CabinTypeColorMapper> cabinTypeColorMapperProvider;

  public OfferViewModelBuilder_Factory(Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CabinTypeColorMapper> cabinTypeColorMapperProvider) {
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.cabinTypeColorMapperProvider = cabinTypeColorMapperProvider;
  }

  @Override
  public OfferViewModelBuilder get() {
    // Providers are read in constructor-argument order. Whether each get() returns a new or a
    // shared object depends on how that dependency is bound, not on this class.
    return newInstance(currencyUtilsProvider.get(), localizationUtilsProvider.get(), cabinTypeColorMapperProvider.get());
  }

  public static OfferViewModelBuilder_Factory create(
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CabinTypeColorMapper> cabinTypeColorMapperProvider) {
    return new OfferViewModelBuilder_Factory(currencyUtilsProvider, localizationUtilsProvider, cabinTypeColorMapperProvider);
  }

  public static OfferViewModelBuilder newInstance(CurrencyUtils currencyUtils,
      LocalizationUtils localizationUtils, CabinTypeColorMapper cabinTypeColorMapper) {
    return new OfferViewModelBuilder(currencyUtils, localizationUtils, cabinTypeColorMapper);
  }
}
