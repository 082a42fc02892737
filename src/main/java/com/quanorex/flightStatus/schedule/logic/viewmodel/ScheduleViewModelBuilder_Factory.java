/*
 * Supplies ScheduleViewModelBuilder objects built from localization helpers, date helpers and the
 * flight-status state. create stores the three providers. Each get resolves all three and
 * constructs a fresh builder through newInstance, passing the arguments in the order localization,
 * dates, state.
 */
package com.quanorex.flightStatus.schedule.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.flightStatus.common.logic.FlightStatusState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduleViewModelBuilder_Factory implements Factory<ScheduleViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<FlightStatusState> flightStatusStateProvider;

  private ScheduleViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<FlightStatusState> flightStatusStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.flightStatusStateProvider = flightStatusStateProvider;
  }

  @Override
  public ScheduleViewModelBuilder get() {
    // All three providers are queried on every call, so a builder never reuses dependencies
    // captured by an earlier get unless the providers themselves return the same objects.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get(), flightStatusStateProvider.get());
  }

  public static ScheduleViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<FlightStatusState> flightStatusStateProvider) {
    return new ScheduleViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider, flightStatusStateProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static ScheduleViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils, FlightStatusState flightStatusState) {
    return new ScheduleViewModelBuilder(localizationUtils, dateUtils, flightStatusState);
  }
}
