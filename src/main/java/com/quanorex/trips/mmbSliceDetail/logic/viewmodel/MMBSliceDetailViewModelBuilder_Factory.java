/*
 * Builds MMBSliceDetailViewModelBuilder objects for Dagger from seven providers (FileUtils, Gson,
 * LocalizationUtils, FareConditionViewModelBuilder, CurrencyUtils, DateUtils and TripsState).
 * create wraps the providers in a factory, get() resolves them, and newInstance passes the
 * resolved values to the builder's constructor in a fixed order. newInstance also serves callers
 * that already hold the dependencies and need no providers.
 */
package com.quanorex.trips.mmbSliceDetail.logic.viewmodel;

import com.google.gson.Gson;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.fare.builders.FareConditionViewModelBuilder;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.FileUtils;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MMBSliceDetailViewModelBuilder_Factory implements Factory<MMBSliceDetailViewModelBuilder> {
  /**
   * Field order matches the constructor parameter order, and the same order is repeated in create,
   * get and newInstance, so adding a dependency means changing all of these together.
   */
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<TripsState> tripsStateProvider;

  /**
   * Private, so factories come only from create.
   */
  private MMBSliceDetailViewModelBuilder_Factory(Provider<FileUtils> fileUtilsProvider,
      Provider<Gson> gsonProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<TripsState> tripsStateProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.fareConditionViewModelBuilderProvider = fareConditionViewModelBuilderProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.tripsStateProvider = tripsStateProvider;
  }

  @Override
  public MMBSliceDetailViewModelBuilder get() {
    // The seven provider get() calls run left to right before the builder is constructed; if any
    // provider throws, no builder is created, and each successful call returns a new object.
    return newInstance(fileUtilsProvider.get(), gsonProvider.get(), localizationUtilsProvider.get(), fareConditionViewModelBuilderProvider.get(), currencyUtilsProvider.get(), dateUtilsProvider.get(), tripsStateProvider.get());
  }

  public static MMBSliceDetailViewModelBuilder_Factory create(
      Provider<FileUtils> fileUtilsProvider, Provider<Gson> gsonProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FareConditionViewModelBuilder> fareConditionViewModelBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<TripsState> tripsStateProvider) {
    return new MMBSliceDetailViewModelBuilder_Factory(fileUtilsProvider, gsonProvider, localizationUtilsProvider, fareConditionViewModelBuilderProvider, currencyUtilsProvider, dateUtilsProvider, tripsStateProvider);
  }

  public static MMBSliceDetailViewModelBuilder newInstance(FileUtils fileUtils, Gson gson,
      LocalizationUtils localizationUtils,
      FareConditionViewModelBuilder fareConditionViewModelBuilder, CurrencyUtils currencyUtils,
      DateUtils dateUtils, TripsState tripsState) {
    // Each of the seven parameters has a distinct type, so a misordered argument list is a type
    // error rather than a silent swap.
    return new MMBSliceDetailViewModelBuilder(fileUtils, gson, localizationUtils, fareConditionViewModelBuilder, currencyUtils, dateUtils, tripsState);
  }
}
