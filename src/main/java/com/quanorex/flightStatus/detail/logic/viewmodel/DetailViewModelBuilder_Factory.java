/*
 * Produces DetailViewModelBuilder objects from localization helpers, date helpers and a
 * FlightStatusState. Each dependency is pulled from its provider only when get() is called, and
 * newInstance() lets a caller pass ready values instead.
 */
package com.quanorex.flightStatus.detail.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.flightStatus.common.logic.FlightStatusState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DetailViewModelBuilder_Factory implements Factory<DetailViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<FlightStatusState> flightStatusStateProvider;

  private DetailViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<FlightStatusState> flightStatusStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.flightStatusStateProvider = flightStatusStateProvider;
  }

  /**
   * Resolves localization, then date helpers, then state; each call yields a new builder, and the
   * builder holds whatever state object the provider returned this time.
   */
  @Override
  public DetailViewModelBuilder get() {
    return newInstance(
        localizationUtilsProvider.get(), dateUtilsProvider.get(), flightStatusStateProvider.get());
  }

  /**
   * Stores the three providers unchanged, and calling it does not touch any of them.
   */
  public static DetailViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<FlightStatusState> flightStatusStateProvider) {
    return new DetailViewModelBuilder_Factory(
        localizationUtilsProvider, dateUtilsProvider, flightStatusStateProvider);
  }

  /**
   * Parameter order matches the DetailViewModelBuilder constructor and the order used in get().
   */
  public static DetailViewModelBuilder newInstance(
      LocalizationUtils localizationUtils,
      DateUtils dateUtils,
      FlightStatusState flightStatusState) {
    return new DetailViewModelBuilder(localizationUtils, dateUtils, flightStatusState);
  }
}
