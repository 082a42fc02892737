/*
 * Supplies UpsellingViewModelBuilder instances from three providers: an
 * UpsellingOfferViewModelBuilder, LocalizationUtils and CurrencyUtils. get() resolves all three in
 * that order, and newInstance hands them by position to the builder's constructor. Its product is
 * one of the inputs UpsellingPresenter_Factory passes to the presenter, and one of its own inputs
 * is the type built by UpsellingOfferViewModelBuilder_Factory.
 */
package com.quanorex.booking.upselling.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellingViewModelBuilder_Factory implements Factory<UpsellingViewModelBuilder> {
  private final Provider<UpsellingOfferViewModelBuilder> upsellingOfferViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Stores the providers without calling them, so creating the factory resolves nothing.
   */
  public UpsellingViewModelBuilder_Factory(
      Provider<UpsellingOfferViewModelBuilder> upsellingOfferViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.upsellingOfferViewModelBuilderProvider = upsellingOfferViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  /**
   * Each call resolves all three providers again and returns a new builder; this factory caches
   * nothing.
   */
  @Override
  public UpsellingViewModelBuilder get() {
    return newInstance(upsellingOfferViewModelBuilderProvider.get(), localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static UpsellingViewModelBuilder_Factory create(
      Provider<UpsellingOfferViewModelBuilder> upsellingOfferViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new UpsellingViewModelBuilder_Factory(upsellingOfferViewModelBuilderProvider, localizationUtilsProvider, currencyUtilsProvider);
  }

  /**
   * Takes already-resolved dependencies so callers can build the view model builder without
   * providers. get() also ends here, so the constructor call lives in one place.
   */
  public static UpsellingViewModelBuilder newInstance(
      UpsellingOfferViewModelBuilder upsellingOfferViewModelBuilder,
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
    return new UpsellingViewModelBuilder(upsellingOfferViewModelBuilder, localizationUtils, currencyUtils);
  }
}
