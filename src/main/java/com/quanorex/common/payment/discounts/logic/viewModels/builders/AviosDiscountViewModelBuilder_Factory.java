/*
 * Supplies new AviosDiscountViewModelBuilder objects to Dagger from three providers: user storage,
 * localization utilities and currency utilities. Each get() resolves all three again and builds a
 * distinct builder. create() wraps the providers, and newInstance() takes objects that are already
 * resolved and is the single constructor call that both paths use.
 */
package com.quanorex.common.payment.discounts.logic.viewModels.builders;

import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AviosDiscountViewModelBuilder_Factory
    implements Factory<AviosDiscountViewModelBuilder> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public AviosDiscountViewModelBuilder_Factory(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public AviosDiscountViewModelBuilder get() {
    // Resolves the providers in constructor-parameter order; an exception from any of them stops
    // construction before the builder exists.
    return newInstance(
        userStorageServiceProvider.get(),
        localizationUtilsProvider.get(),
        currencyUtilsProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a factory over the given providers.
   */
  public static AviosDiscountViewModelBuilder_Factory create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new AviosDiscountViewModelBuilder_Factory(
        userStorageServiceProvider, localizationUtilsProvider, currencyUtilsProvider);
  }

  /**
   * Builds the builder directly from resolved dependencies and passes them through in the same
   * order.
   */
  public static AviosDiscountViewModelBuilder newInstance(
      UserStorageService userStorageService,
      LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils) {
    return new AviosDiscountViewModelBuilder(userStorageService, localizationUtils, currencyUtils);
  }
}
