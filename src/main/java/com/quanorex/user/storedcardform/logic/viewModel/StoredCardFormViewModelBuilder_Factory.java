/*
 * Builds StoredCardFormViewModelBuilder instances for Dagger's Factory contract and keeps one
 * Provider for each constructor argument. get() takes a LocalizationUtils, a CurrencyUtils and a
 * DateUtils from the stored providers and passes them to newInstance. newInstance calls the
 * constructor, so each get() returns a new builder.
 */
package com.quanorex.user.storedcardform.logic.viewModel;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoredCardFormViewModelBuilder_Factory implements Factory<StoredCardFormViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public StoredCardFormViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<DateUtils> dateUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public StoredCardFormViewModelBuilder get() {
    // The providers are asked at each call, not when the factory is built, so the factory can
    // exist before its dependencies can be produced.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get(), dateUtilsProvider.get());
  }

  public static StoredCardFormViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new StoredCardFormViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider, dateUtilsProvider);
  }

  /**
   * Static way to build one from ready instances. The argument order matches the constructor's:
   * localization, currency, date.
   */
  public static StoredCardFormViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils, DateUtils dateUtils) {
    return new StoredCardFormViewModelBuilder(localizationUtils, currencyUtils, dateUtils);
  }
}
