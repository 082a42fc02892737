/*
 * Builds VoucherRefundPriceBreakdownViewModelBuilder instances for Dagger from providers of
 * localization, a currency helper and a PriceBreakdownViewModelBuilderHelper. The create method
 * stores the three providers. Each get call pulls one value from every provider and passes them to
 * newInstance, which calls the builder's constructor. The factory keeps no built object, so every
 * request yields a fresh builder.
 */
package com.quanorex.trips.refunds.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilderHelper;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherRefundPriceBreakdownViewModelBuilder_Factory implements Factory<VoucherRefundPriceBreakdownViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Supplies the shared price breakdown helper the voucher builder delegates to.
   */
  private final Provider<PriceBreakdownViewModelBuilderHelper> priceBreakdownViewModelBuilderHelperProvider;

  private VoucherRefundPriceBreakdownViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<PriceBreakdownViewModelBuilderHelper> priceBreakdownViewModelBuilderHelperProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.priceBreakdownViewModelBuilderHelperProvider = priceBreakdownViewModelBuilderHelperProvider;
  }

  /**
   * Constructs a new builder on every call, since newInstance always uses new; whether the three
   * dependencies are shared depends on the providers' scoping.
   */
  @Override
  public VoucherRefundPriceBreakdownViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get(), priceBreakdownViewModelBuilderHelperProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private.
   */
  public static VoucherRefundPriceBreakdownViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<PriceBreakdownViewModelBuilderHelper> priceBreakdownViewModelBuilderHelperProvider) {
    return new VoucherRefundPriceBreakdownViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider, priceBreakdownViewModelBuilderHelperProvider);
  }

  /**
   * Usable directly when the dependencies are already at hand; arguments are positional as
   * localization, currency, helper, matching the builder constructor.
   */
  public static VoucherRefundPriceBreakdownViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils,
      PriceBreakdownViewModelBuilderHelper priceBreakdownViewModelBuilderHelper) {
    return new VoucherRefundPriceBreakdownViewModelBuilder(localizationUtils, currencyUtils, priceBreakdownViewModelBuilderHelper);
  }
}
