/*
 * Supplies VoucherDetailViewModelBuilder objects to the dependency injection graph. create stores
 * a CurrencyUtils provider and a LocalizationUtils provider. get asks both providers for a value
 * on every call and passes them to newInstance. newInstance calls the builder's constructor
 * directly, so the builder can also be made without any providers.
 */
package com.quanorex.booking.covid.voucherMerge.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherDetailViewModelBuilder_Factory implements Factory<VoucherDetailViewModelBuilder> {
  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private VoucherDetailViewModelBuilder_Factory(Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public VoucherDetailViewModelBuilder get() {
    // Arguments are fetched in constructor order, currency first and localization second. Whether
    // each get returns a shared object or a new one depends on that provider's binding, not on
    // this factory.
    return newInstance(currencyUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static VoucherDetailViewModelBuilder_Factory create(
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new VoucherDetailViewModelBuilder_Factory(currencyUtilsProvider, localizationUtilsProvider);
  }

  public static VoucherDetailViewModelBuilder newInstance(CurrencyUtils currencyUtils,
      LocalizationUtils localizationUtils) {
    return new VoucherDetailViewModelBuilder(currencyUtils, localizationUtils);
  }
}
