/*
 * Creates SeatSelectorViewModelBuilder objects for dependency injection. It resolves a
 * CheckinSegmentViewModelFactory, a DateUtils and a LocalizationUtils from stored providers. The
 * presenter factories in this package request this builder through their own providers, so this
 * class is how each presenter receives its builder. The flow is create, then get, then
 * newInstance, then the builder constructor.
 */
package com.quanorex.checkin.seat.selector.logic.viewModels.factories;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.checkin.common.logic.viewModels.builders.CheckinSegmentViewModelFactory;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeatSelectorViewModelBuilder_Factory implements Factory<SeatSelectorViewModelBuilder> {
  /**
   * Three providers are held here, and none of them is resolved until get is called.
   */
  private final Provider<CheckinSegmentViewModelFactory> checkinSegmentViewModelFactoryProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public SeatSelectorViewModelBuilder_Factory(
      Provider<CheckinSegmentViewModelFactory> checkinSegmentViewModelFactoryProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<LocalizationUtils> localizationUtilsProvider) {
    this.checkinSegmentViewModelFactoryProvider = checkinSegmentViewModelFactoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public SeatSelectorViewModelBuilder get() {
    // Each call resolves all three providers and constructs a new builder.
    return newInstance(checkinSegmentViewModelFactoryProvider.get(), dateUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static SeatSelectorViewModelBuilder_Factory create(
      Provider<CheckinSegmentViewModelFactory> checkinSegmentViewModelFactoryProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new SeatSelectorViewModelBuilder_Factory(checkinSegmentViewModelFactoryProvider, dateUtilsProvider, localizationUtilsProvider);
  }

  public static SeatSelectorViewModelBuilder newInstance(
      CheckinSegmentViewModelFactory checkinSegmentViewModelFactory, DateUtils dateUtils,
      LocalizationUtils localizationUtils) {
    // Dependencies are passed unchanged and unchecked, including null.
    return new SeatSelectorViewModelBuilder(checkinSegmentViewModelFactory, dateUtils, localizationUtils);
  }
}
