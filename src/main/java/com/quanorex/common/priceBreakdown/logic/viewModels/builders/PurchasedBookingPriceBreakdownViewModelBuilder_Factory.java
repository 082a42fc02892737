/*
 * Supplies PurchasedBookingPriceBreakdownViewModelBuilder objects to Dagger through the Factory
 * interface. It needs four collaborators: a LocalizationUtils, a CurrencyUtils, a
 * FareConditionViewModelBuilder from the fare package and an
 * AncillariesSummaryItemViewModelFactory from the checkin UI package. Each one comes from its own
 * provider stored at construction. On get(), the four providers are resolved in that fixed order
 * and the values passed to newInstance, which calls the builder constructor with the same
 * ordering. create builds the factory from the four providers.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.common.fare.builders.FareConditionViewModelBuilder;
import com.quanorex.checkin.ui.viewModels.factories.AncillariesSummaryItemViewModelFactory;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasedBookingPriceBreakdownViewModelBuilder_Factory implements Factory<PurchasedBookingPriceBreakdownViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * This dependency, like the ancillaries factory below, reaches outside the priceBreakdown
   * package, so changing how those types are built or scoped changes what this builder receives.
   */
  private final Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider;

  private final Provider<AncillariesSummaryItemViewModelFactory> ancillariesSummaryItemViewModelFactoryProvider;

  public PurchasedBookingPriceBreakdownViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider,
      Provider<AncillariesSummaryItemViewModelFactory> ancillariesSummaryItemViewModelFactoryProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.fareConditionViewModelBuilderProvider = fareConditionViewModelBuilderProvider;
    this.ancillariesSummaryItemViewModelFactoryProvider = ancillariesSummaryItemViewModelFactoryProvider;
  }

  @Override
  public PurchasedBookingPriceBreakdownViewModelBuilder get() {
    // Every call resolves all four providers afresh and constructs a new builder. Arguments are
    // evaluated left to right, so if a provider throws, the providers after it are never queried
    // and no builder is created.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get(), fareConditionViewModelBuilderProvider.get(), ancillariesSummaryItemViewModelFactoryProvider.get());
  }

  public static PurchasedBookingPriceBreakdownViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider,
      Provider<AncillariesSummaryItemViewModelFactory> ancillariesSummaryItemViewModelFactoryProvider) {
    return new PurchasedBookingPriceBreakdownViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider, fareConditionViewModelBuilderProvider, ancillariesSummaryItemViewModelFactoryProvider);
  }

  /**
   * Usable without providers when all four collaborators are already built. The argument order
   * must match the constructor: localization, currency, fare condition builder, then ancillaries
   * factory.
   */
  public static PurchasedBookingPriceBreakdownViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils,
      FareConditionViewModelBuilder fareConditionViewModelBuilder,
      AncillariesSummaryItemViewModelFactory ancillariesSummaryItemViewModelFactory) {
    return new PurchasedBookingPriceBreakdownViewModelBuilder(localizationUtils, currencyUtils, fareConditionViewModelBuilder, ancillariesSummaryItemViewModelFactory);
  }
}
