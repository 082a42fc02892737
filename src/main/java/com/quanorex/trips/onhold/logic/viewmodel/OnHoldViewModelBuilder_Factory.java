/*
 * Builds OnHoldViewModelBuilder instances for Dagger from six providers. create wraps the
 * providers in a factory, and get asks each provider for its value once. It then hands all six
 * values to newInstance, which calls the builder's constructor. Each get call returns a new
 * builder. Whether the six dependencies are shared across calls depends on how their providers
 * behave.
 */
package com.quanorex.trips.onhold.logic.viewmodel;

import com.google.gson.Gson;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.viewModels.SlicesListBuilder;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnHoldViewModelBuilder_Factory implements Factory<OnHoldViewModelBuilder> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when get runs, not
   * when the factory is created.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<SlicesListBuilder> slicesListBuilderProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The constructor is private, so create is the way to obtain a factory; the providers are stored
   * as given, with no null check.
   */
  private OnHoldViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<SlicesListBuilder> slicesListBuilderProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<Gson> gsonProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.slicesListBuilderProvider = slicesListBuilderProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnHoldViewModelBuilder get() {
    // Provider values are passed in the same order as the OnHoldViewModelBuilder constructor
    // parameters. Adding a dependency means changing the fields, constructor, create, newInstance
    // and this call together.
    return newInstance(localizationUtilsProvider.get(), currencyUtilsProvider.get(), slicesListBuilderProvider.get(), dateUtilsProvider.get(), fileUtilsProvider.get(), gsonProvider.get());
  }

  public static OnHoldViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<SlicesListBuilder> slicesListBuilderProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<Gson> gsonProvider) {
    return new OnHoldViewModelBuilder_Factory(localizationUtilsProvider, currencyUtilsProvider, slicesListBuilderProvider, dateUtilsProvider, fileUtilsProvider, gsonProvider);
  }

  /**
   * Builds the view model builder from values already in hand, without going through any provider.
   */
  public static OnHoldViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils, SlicesListBuilder slicesListBuilder, DateUtils dateUtils,
      FileUtils fileUtils, Gson gson) {
    return new OnHoldViewModelBuilder(localizationUtils, currencyUtils, slicesListBuilder, dateUtils, fileUtils, gson);
  }
}
