/*
 * Supplies PriceBreakdownViewModelBuilder instances by gathering five dependencies: localization
 * and currency utilities, a helper, a cash refund builder and a fare condition builder. get()
 * reads the five providers in constructor order and passes the values to newInstance, which calls
 * the constructor. The helper and cash refund types are the ones the two other factories in this
 * package create. PriceBreakdownPresenter_Factory takes a provider of this builder's type, which
 * places this builder between those two and the presenter.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.fare.builders.FareConditionViewModelBuilder;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PriceBreakdownViewModelBuilder_Factory implements Factory<PriceBreakdownViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Provides the helper, the type PriceBreakdownViewModelBuilderHelper_Factory creates, and it
   * becomes the third constructor argument.
   */
  private final Provider<PriceBreakdownViewModelBuilderHelper> helperProvider;

  private final Provider<CashRefundPriceBreakdownViewModelBuilder> cashRefundPriceBreakdownViewModelBuilderProvider;

  private final Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider;

  private PriceBreakdownViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<PriceBreakdownViewModelBuilderHelper> helperProvider,
      Provider<CashRefundPriceBreakdownViewModelBuilder> cashRefundPriceBreakdownViewModelBuilderProvider,
      Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.helperProvider = helperProvider;
    this.cashRefundPriceBreakdownViewModelBuilderProvider = cashRefundPriceBreakdownViewModelBuilderProvider;
    this.fareConditionViewModelBuilderProvider = fareConditionViewModelBuilderProvider;
  }

  @Override
  public PriceBreakdownViewModelBuilder get() {
    // Every call reads all five providers. If a provider builds on each get(), each new builder
    // also receives its own helper and cash refund builder.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get(), helperProvider.get(), cashRefundPriceBreakdownViewModelBuilderProvider.get(), fareConditionViewModelBuilderProvider.get());
  }

  public static PriceBreakdownViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<PriceBreakdownViewModelBuilderHelper> helperProvider,
      Provider<CashRefundPriceBreakdownViewModelBuilder> cashRefundPriceBreakdownViewModelBuilderProvider,
      Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider) {
    return new PriceBreakdownViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider, helperProvider, cashRefundPriceBreakdownViewModelBuilderProvider, fareConditionViewModelBuilderProvider);
  }

  public static PriceBreakdownViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils, PriceBreakdownViewModelBuilderHelper helper,
      CashRefundPriceBreakdownViewModelBuilder cashRefundPriceBreakdownViewModelBuilder,
      FareConditionViewModelBuilder fareConditionViewModelBuilder) {
    // The five parameters all have different types, so swapping two of them fails to compile
    // instead of passing the wrong object.
    return new PriceBreakdownViewModelBuilder(localizationUtils, currencyUtils, helper, cashRefundPriceBreakdownViewModelBuilder, fareConditionViewModelBuilder);
  }
}
