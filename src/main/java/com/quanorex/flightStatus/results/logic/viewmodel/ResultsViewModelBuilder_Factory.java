/*
 * Supplies ResultsViewModelBuilder objects for Dagger from providers of the flight status state,
 * date utilities and localization utilities. create only stores the providers. get() resolves all
 * three at call time and passes them to newInstance, which constructs a fresh builder on every
 * call.
 */
package com.quanorex.flightStatus.results.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.flightStatus.common.logic.FlightStatusState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResultsViewModelBuilder_Factory implements Factory<ResultsViewModelBuilder> {
  private final Provider<FlightStatusState> flightStatusStateProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private ResultsViewModelBuilder_Factory(Provider<FlightStatusState> flightStatusStateProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<LocalizationUtils> localizationUtilsProvider) {
    this.flightStatusStateProvider = flightStatusStateProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public ResultsViewModelBuilder get() {
    // The argument order here matches newInstance: flight status state first, then dates, then
    // localization; RouteViewModelBuilder_Factory takes the same three types in a different order.
    return newInstance(flightStatusStateProvider.get(), dateUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static ResultsViewModelBuilder_Factory create(
      Provider<FlightStatusState> flightStatusStateProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new ResultsViewModelBuilder_Factory(flightStatusStateProvider, dateUtilsProvider, localizationUtilsProvider);
  }

  /**
   * Lets code that already holds all three dependencies build one without going through providers.
   */
  public static ResultsViewModelBuilder newInstance(FlightStatusState flightStatusState,
      DateUtils dateUtils, LocalizationUtils localizationUtils) {
    return new ResultsViewModelBuilder(flightStatusState, dateUtils, localizationUtils);
  }
}
