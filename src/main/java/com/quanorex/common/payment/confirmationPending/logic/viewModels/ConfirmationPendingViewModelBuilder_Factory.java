/*
 * Creates ConfirmationPendingViewModelBuilder objects for injection from a localization provider
 * and a currency provider. get() resolves both and delegates to newInstance, which calls the
 * builder constructor. create just stores the two providers for later use.
 */
package com.quanorex.common.payment.confirmationPending.logic.viewModels;

import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationPendingViewModelBuilder_Factory implements Factory<ConfirmationPendingViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public ConfirmationPendingViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public ConfirmationPendingViewModelBuilder get() {
    // A fresh builder is made per call; the two utilities passed in are whatever their providers
    // return at that moment, so they are shared only if those providers are scoped.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static ConfirmationPendingViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new ConfirmationPendingViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  public static ConfirmationPendingViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
    // Argument order must match the builder constructor: localization first, then currency.
    return new ConfirmationPendingViewModelBuilder(localizationUtils, currencyUtils);
  }
}
