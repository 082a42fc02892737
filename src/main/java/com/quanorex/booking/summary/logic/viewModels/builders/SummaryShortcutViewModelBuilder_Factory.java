/*
 * Lets Dagger create SummaryShortcutViewModelBuilder from providers of LocalizationUtils and
 * CurrencyUtils. create stores the providers; get resolves both and delegates to newInstance,
 * which calls the constructor.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SummaryShortcutViewModelBuilder_Factory implements Factory<SummaryShortcutViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Private constructor, reached only through create.
   */
  private SummaryShortcutViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  /**
   * Each call resolves both providers again and returns a new builder.
   */
  @Override
  public SummaryShortcutViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static SummaryShortcutViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new SummaryShortcutViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider);
  }

  /**
   * Builds directly from the given dependencies without going through providers.
   */
  public static SummaryShortcutViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils) {
    return new SummaryShortcutViewModelBuilder(localizationUtils, currencyUtils);
  }
}
