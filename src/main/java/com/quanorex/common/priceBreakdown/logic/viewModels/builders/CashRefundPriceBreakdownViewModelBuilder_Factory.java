/*
 * Builds CashRefundPriceBreakdownViewModelBuilder objects for Dagger from three providers:
 * localization utilities, currency utilities and a fare condition view model builder. get() reads
 * each provider once, in that order, and forwards the values to newInstance, which calls the
 * builder's constructor with the same argument order. The private constructor leaves create as the
 * only entry point. One factory instance can be asked for any number of builders.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.fare.builders.FareConditionViewModelBuilder;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CashRefundPriceBreakdownViewModelBuilder_Factory implements Factory<CashRefundPriceBreakdownViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider;

  private CashRefundPriceBreakdownViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.fareConditionViewModelBuilderProvider = fareConditionViewModelBuilderProvider;
  }

  @Override
  public CashRefundPriceBreakdownViewModelBuilder get() {
    // The providers are stored without a null check, so a null one passed to create fails here
    // with a NullPointerException on the first get().
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get(), fareConditionViewModelBuilderProvider.get());
  }

  public static CashRefundPriceBreakdownViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider) {
    return new CashRefundPriceBreakdownViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider, fareConditionViewModelBuilderProvider);
  }

  public static CashRefundPriceBreakdownViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils,
      FareConditionViewModelBuilder fareConditionViewModelBuilder) {
    // Each call returns a new builder, and this class keeps no instance of its own.
    return new CashRefundPriceBreakdownViewModelBuilder(localizationUtils, currencyUtils, fareConditionViewModelBuilder);
  }
}
