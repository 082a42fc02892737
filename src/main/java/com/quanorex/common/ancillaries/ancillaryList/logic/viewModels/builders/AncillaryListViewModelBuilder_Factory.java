/*
 * Supplies AncillaryListViewModelBuilder objects for Dagger from three providers: localization
 * utilities, currency utilities and the builder helper. get draws one value from each provider in
 * that order. It hands them to newInstance, which passes them unchanged to the builder's
 * constructor.
 */
package com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AncillaryListViewModelBuilder_Factory implements
    Factory<AncillaryListViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * The helper also takes LocalizationUtils and CurrencyUtils, so the builder can reach those
   * utilities through two paths. Whether both paths lead to the same objects depends on how the
   * providers are scoped.
   */
  private final Provider<AncillaryListViewModelBuilderHelper> ancillaryListViewModelBuilderHelperProvider;

  public AncillaryListViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<AncillaryListViewModelBuilderHelper> ancillaryListViewModelBuilderHelperProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.ancillaryListViewModelBuilderHelperProvider = ancillaryListViewModelBuilderHelperProvider;
  }

  @Override
  public AncillaryListViewModelBuilder get() {
    // Each get builds a new builder and asks all three providers again. The arguments follow the
    // constructor's order: localization, currency, then helper.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get(), ancillaryListViewModelBuilderHelperProvider.get());
  }

  public static AncillaryListViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<AncillaryListViewModelBuilderHelper> ancillaryListViewModelBuilderHelperProvider) {
    return new AncillaryListViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider, ancillaryListViewModelBuilderHelperProvider);
  }

  /**
   * The types all differ, so a swapped argument fails to compile rather than wiring the wrong
   * object.
   */
  public static AncillaryListViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils, AncillaryListViewModelBuilderHelper ancillaryListViewModelBuilderHelper) {
    return new AncillaryListViewModelBuilder(localizationUtils, currencyUtils, ancillaryListViewModelBuilderHelper);
  }
}
