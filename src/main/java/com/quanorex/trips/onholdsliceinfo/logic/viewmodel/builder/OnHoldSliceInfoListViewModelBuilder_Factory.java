/*
 * Dagger factory that produces OnHoldSliceInfoListViewModelBuilder instances. It holds a provider
 * for localization helpers and a provider for date helpers, and it resolves both only when get is
 * called.
 */
package com.quanorex.trips.onholdsliceinfo.logic.viewmodel.builder;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnHoldSliceInfoListViewModelBuilder_Factory
    implements Factory<OnHoldSliceInfoListViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private OnHoldSliceInfoListViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public OnHoldSliceInfoListViewModelBuilder get() {
    // Every call pulls localization and then date utilities from their providers and constructs a
    // fresh builder; nothing is cached in this factory.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get());
  }

  public static OnHoldSliceInfoListViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider) {
    return new OnHoldSliceInfoListViewModelBuilder_Factory(
        localizationUtilsProvider, dateUtilsProvider);
  }

  /**
   * Static path that callers with ready dependencies can use to construct the builder without
   * going through providers.
   */
  public static OnHoldSliceInfoListViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, DateUtils dateUtils) {
    return new OnHoldSliceInfoListViewModelBuilder(localizationUtils, dateUtils);
  }
}
