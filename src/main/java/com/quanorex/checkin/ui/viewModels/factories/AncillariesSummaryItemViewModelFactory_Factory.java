/*
 * Dagger factory that builds an AncillariesSummaryItemViewModelFactory from two providers. get
 * reads both providers and passes their values to newInstance, so this class holds no built
 * instance itself. create is the static way to obtain the factory. newInstance lets a caller build
 * the object directly when the two dependencies are already available.
 */
package com.quanorex.checkin.ui.viewModels.factories;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AncillariesSummaryItemViewModelFactory_Factory implements Factory<AncillariesSummaryItemViewModelFactory> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public AncillariesSummaryItemViewModelFactory_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public AncillariesSummaryItemViewModelFactory get() {
    // Each call reads both providers again and constructs a new object. Whether the dependencies
    // are shared between calls depends on how those providers are scoped.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static AncillariesSummaryItemViewModelFactory_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new AncillariesSummaryItemViewModelFactory_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  public static AncillariesSummaryItemViewModelFactory newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
    return new AncillariesSummaryItemViewModelFactory(localizationUtils, currencyUtils);
  }
}
