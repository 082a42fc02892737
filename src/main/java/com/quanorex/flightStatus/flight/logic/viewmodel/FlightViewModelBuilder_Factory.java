/*
 * Builds FlightViewModelBuilder objects for Dagger from three stored providers: localization
 * utils, date utils and flight status state. create only stores the providers, and each get call
 * reads every provider once in that order and passes the values to newInstance, which calls the
 * constructor directly.
 */
package com.quanorex.flightStatus.flight.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.flightStatus.common.logic.FlightStatusState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightViewModelBuilder_Factory implements Factory<FlightViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<FlightStatusState> flightStatusStateProvider;

  private FlightViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<FlightStatusState> flightStatusStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.flightStatusStateProvider = flightStatusStateProvider;
  }

  @Override
  public FlightViewModelBuilder get() {
    // No caching here: every call builds a new FlightViewModelBuilder, even when the providers
    // hand back the same dependency objects.
    return newInstance(
        localizationUtilsProvider.get(),
        dateUtilsProvider.get(),
        flightStatusStateProvider.get());
  }

  public static FlightViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<FlightStatusState> flightStatusStateProvider) {
    return new FlightViewModelBuilder_Factory(
        localizationUtilsProvider, dateUtilsProvider, flightStatusStateProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build one without providers; the
   * arguments go to the constructor positionally in the same order.
   */
  public static FlightViewModelBuilder newInstance(
      LocalizationUtils localizationUtils,
      DateUtils dateUtils,
      FlightStatusState flightStatusState) {
    return new FlightViewModelBuilder(localizationUtils, dateUtils, flightStatusState);
  }
}
