/*
 * Supplies PriorityBoardingViewModelBuilder instances to Dagger from a LocalizationUtils provider
 * and a CurrencyUtils provider. Each get() resolves both providers and passes the results to the
 * builder's constructor through newInstance, so every call constructs a new builder.
 */
package com.quanorex.common.ancillaries.priorityboarding.logic.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriorityBoardingViewModelBuilder_Factory implements Factory<PriorityBoardingViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public PriorityBoardingViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public PriorityBoardingViewModelBuilder get() {
    // Java evaluates arguments left to right, so the localization provider is always queried
    // before the currency one. A null provider stored by the constructor surfaces here as a
    // NullPointerException.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static PriorityBoardingViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new PriorityBoardingViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  public static PriorityBoardingViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils) {
    return new PriorityBoardingViewModelBuilder(localizationUtils, currencyUtils);
  }
}
