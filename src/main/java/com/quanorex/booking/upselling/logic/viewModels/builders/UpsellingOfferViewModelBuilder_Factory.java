/*
 * Supplies UpsellingOfferViewModelBuilder instances built from a FareConditionViewModelBuilder and
 * a CurrencyUtils. Both are taken from their providers when get() runs and passed to newInstance
 * in that order. The constructor and create() only store the providers, so no dependency is
 * resolved until a builder is requested.
 */
package com.quanorex.booking.upselling.logic.viewModels.builders;

import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellingOfferViewModelBuilder_Factory implements Factory<UpsellingOfferViewModelBuilder> {
  private final Provider<FareConditionViewModelBuilder> fareConditionItemViewModelBuilderProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public UpsellingOfferViewModelBuilder_Factory(
      Provider<FareConditionViewModelBuilder> fareConditionItemViewModelBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.fareConditionItemViewModelBuilderProvider = fareConditionItemViewModelBuilderProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  /**
   * Resolves both providers on every call and returns a new builder. Arguments are evaluated left
   * to right, so the fare-condition builder is fetched before CurrencyUtils.
   */
  @Override
  public UpsellingOfferViewModelBuilder get() {
    return newInstance(fareConditionItemViewModelBuilderProvider.get(), currencyUtilsProvider.get());
  }

  public static UpsellingOfferViewModelBuilder_Factory create(
      Provider<FareConditionViewModelBuilder> fareConditionItemViewModelBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new UpsellingOfferViewModelBuilder_Factory(fareConditionItemViewModelBuilderProvider, currencyUtilsProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies. The argument order
   * follows the builder's constructor and must change with it.
   */
  public static UpsellingOfferViewModelBuilder newInstance(
      FareConditionViewModelBuilder fareConditionItemViewModelBuilder,
      CurrencyUtils currencyUtils) {
    return new UpsellingOfferViewModelBuilder(fareConditionItemViewModelBuilder, currencyUtils);
  }
}
