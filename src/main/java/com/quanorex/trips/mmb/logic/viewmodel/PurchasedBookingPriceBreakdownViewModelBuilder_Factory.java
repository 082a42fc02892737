/*
 * Supplies PurchasedBookingPriceBreakdownViewModelBuilder instances to Dagger. create stores four
 * providers, and get resolves them and passes the results to newInstance. One of those providers
 * yields an AncillariesSummaryItemViewModelFactory, a type that
 * AncillariesSummaryItemViewModelFactory_Factory in this package can supply. The builder therefore
 * receives that finished object, not its LocalizationUtils dependency.
 */
package com.quanorex.trips.mmb.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilderHelper;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PurchasedBookingPriceBreakdownViewModelBuilder_Factory implements Factory<PurchasedBookingPriceBreakdownViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Depends on a whole builder object from this package rather than on that builder's own
   * dependencies, so the object is resolved as one unit on each get.
   */
  private final Provider<AncillariesSummaryItemViewModelFactory> ancillariesSummaryItemViewModelFactoryProvider;

  private final Provider<PriceBreakdownViewModelBuilderHelper> helperProvider;

  private PurchasedBookingPriceBreakdownViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<AncillariesSummaryItemViewModelFactory> ancillariesSummaryItemViewModelFactoryProvider,
      Provider<PriceBreakdownViewModelBuilderHelper> helperProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.ancillariesSummaryItemViewModelFactoryProvider = ancillariesSummaryItemViewModelFactoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public PurchasedBookingPriceBreakdownViewModelBuilder get() {
    // Calls the four providers in parameter order on every call and caches nothing, so each call
    // yields a new builder.
    return newInstance(
        localizationUtilsProvider.get(),
        currencyUtilsProvider.get(),
        ancillariesSummaryItemViewModelFactoryProvider.get(),
        helperProvider.get());
  }

  public static PurchasedBookingPriceBreakdownViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<AncillariesSummaryItemViewModelFactory> ancillariesSummaryItemViewModelFactoryProvider,
      Provider<PriceBreakdownViewModelBuilderHelper> helperProvider) {
    return new PurchasedBookingPriceBreakdownViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider, ancillariesSummaryItemViewModelFactoryProvider, helperProvider);
  }

  /**
   * LocalizationUtils, CurrencyUtils, the ancillaries factory and the helper all have distinct
   * types, so passing them in the wrong order is a compile error.
   */
  public static PurchasedBookingPriceBreakdownViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils,
      AncillariesSummaryItemViewModelFactory ancillariesSummaryItemViewModelFactory,
      PriceBreakdownViewModelBuilderHelper helper) {
    return new PurchasedBookingPriceBreakdownViewModelBuilder(localizationUtils, currencyUtils, ancillariesSummaryItemViewModelFactory, helper);
  }
}
