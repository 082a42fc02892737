/*
 * Supplies RouteViewModelBuilder objects for Dagger from providers of localization utilities, date
 * utilities and flight status state. create only stores the providers. get() resolves them at call
 * time, and newInstance constructs a new builder each time.
 */
package com.quanorex.flightStatus.route.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.flightStatus.common.logic.FlightStatusState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RouteViewModelBuilder_Factory implements Factory<RouteViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<FlightStatusState> flightStatusStateProvider;

  private RouteViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<FlightStatusState> flightStatusStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.flightStatusStateProvider = flightStatusStateProvider;
  }

  @Override
  public RouteViewModelBuilder get() {
    // The order is localization, dates, state, matching newInstance;
    // ResultsViewModelBuilder_Factory takes the same three types in reverse order.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get(), flightStatusStateProvider.get());
  }

  public static RouteViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<FlightStatusState> flightStatusStateProvider) {
    return new RouteViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider, flightStatusStateProvider);
  }

  /**
   * For callers that already hold the three dependencies and need no providers.
   */
  public static RouteViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils, FlightStatusState flightStatusState) {
    return new RouteViewModelBuilder(localizationUtils, dateUtils, flightStatusState);
  }
}
