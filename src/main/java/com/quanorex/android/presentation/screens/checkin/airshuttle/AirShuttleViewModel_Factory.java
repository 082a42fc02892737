/*
 * Builds AirShuttleViewModel instances for Dagger. create() stores one Provider for each
 * constructor dependency. Each get() call asks every Provider for a value and passes the nine
 * results to newInstance(), which calls the view model constructor. The factory keeps no other
 * state, so every get() returns a new AirShuttleViewModel; the Providers passed in decide whether
 * its dependencies are shared or fresh. newInstance() can also be called directly with ready
 * objects, which skips the Providers.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle;

import com.quanorex.android.common.common.connect.AirShuttleConnectable;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.availability.GetAirShuttleAvailabilityUseCase;
import com.quanorex.android.domain.common.useCases.availability.GetAirShuttleFlyNowUseCase;
import com.quanorex.android.domain.common.useCases.availability.GetPassengerFreeInformationUseCase;
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase;
import com.quanorex.android.domain.common.useCases.checkin.GetCachedBookingInformationUseCase;
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleViewModel_Factory implements Factory<AirShuttleViewModel> {
  /**
   * There is one Provider per AirShuttleViewModel constructor parameter, in constructor order. All
   * nine are final and set once, so one factory can serve any number of get() calls.
   */
  private final Provider<GetAirShuttleFlyNowUseCase> getAirShuttleFlyNowUseCaseProvider;

  private final Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider;

  private final Provider<GetCachedBookingInformationUseCase> getCachedBookingInformationUseCaseProvider;

  private final Provider<GetAirShuttleAvailabilityUseCase> getAirShuttleAvailabilityUseCaseProvider;

  private final Provider<GetPassengerFreeInformationUseCase> getPassengerFreeInformationUseCaseProvider;

  private final Provider<AirShuttleConnectable> airShuttleConnectableProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory. It only stores
   * the Providers and calls none of them, so no dependency is built until get() runs.
   */
  private AirShuttleViewModel_Factory(
      Provider<GetAirShuttleFlyNowUseCase> getAirShuttleFlyNowUseCaseProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider,
      Provider<GetCachedBookingInformationUseCase> getCachedBookingInformationUseCaseProvider,
      Provider<GetAirShuttleAvailabilityUseCase> getAirShuttleAvailabilityUseCaseProvider,
      Provider<GetPassengerFreeInformationUseCase> getPassengerFreeInformationUseCaseProvider,
      Provider<AirShuttleConnectable> airShuttleConnectableProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider) {
    this.getAirShuttleFlyNowUseCaseProvider = getAirShuttleFlyNowUseCaseProvider;
    this.getBookingInformationUseCaseProvider = getBookingInformationUseCaseProvider;
    this.getCachedBookingInformationUseCaseProvider = getCachedBookingInformationUseCaseProvider;
    this.getAirShuttleAvailabilityUseCaseProvider = getAirShuttleAvailabilityUseCaseProvider;
    this.getPassengerFreeInformationUseCaseProvider = getPassengerFreeInformationUseCaseProvider;
    this.airShuttleConnectableProvider = airShuttleConnectableProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.getImportOrderUseCaseProvider = getImportOrderUseCaseProvider;
  }

  /**
   * Resolves the Providers left to right in constructor order, then builds the view model through
   * newInstance(). Every call queries each Provider again, so two get() calls give two distinct
   * view models. If any Provider throws, no view model is built and the exception propagates to
   * the caller.
   */
  @Override
  public AirShuttleViewModel get() {
    return newInstance(getAirShuttleFlyNowUseCaseProvider.get(), getBookingInformationUseCaseProvider.get(), getCachedBookingInformationUseCaseProvider.get(), getAirShuttleAvailabilityUseCaseProvider.get(), getPassengerFreeInformationUseCaseProvider.get(), airShuttleConnectableProvider.get(), iberiaNotificationManagerProvider.get(), localizationUtilsProvider.get(), getImportOrderUseCaseProvider.get());
  }

  /**
   * Static entry point used when the graph is wired. It wraps the nine Providers as given, so a
   * null Provider shows up only as a NullPointerException on the first get().
   */
  public static AirShuttleViewModel_Factory create(
      Provider<GetAirShuttleFlyNowUseCase> getAirShuttleFlyNowUseCaseProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider,
      Provider<GetCachedBookingInformationUseCase> getCachedBookingInformationUseCaseProvider,
      Provider<GetAirShuttleAvailabilityUseCase> getAirShuttleAvailabilityUseCaseProvider,
      Provider<GetPassengerFreeInformationUseCase> getPassengerFreeInformationUseCaseProvider,
      Provider<AirShuttleConnectable> airShuttleConnectableProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider) {
    return new AirShuttleViewModel_Factory(getAirShuttleFlyNowUseCaseProvider, getBookingInformationUseCaseProvider, getCachedBookingInformationUseCaseProvider, getAirShuttleAvailabilityUseCaseProvider, getPassengerFreeInformationUseCaseProvider, airShuttleConnectableProvider, iberiaNotificationManagerProvider, localizationUtilsProvider, getImportOrderUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, with no Providers involved. get()
   * also goes through here, so both paths call the constructor the same way. The arguments must
   * keep the order of the AirShuttleViewModel constructor, which takes these nine types in this
   * sequence.
   */
  public static AirShuttleViewModel newInstance(
      GetAirShuttleFlyNowUseCase getAirShuttleFlyNowUseCase,
      GetBookingInformationUseCase getBookingInformationUseCase,
      GetCachedBookingInformationUseCase getCachedBookingInformationUseCase,
      GetAirShuttleAvailabilityUseCase getAirShuttleAvailabilityUseCase,
      GetPassengerFreeInformationUseCase getPassengerFreeInformationUseCase,
      AirShuttleConnectable airShuttleConnectable,
      IberiaNotificationManager iberiaNotificationManager, LocalizationUtils localizationUtils,
      GetImportOrderUseCase getImportOrderUseCase) {
    return new AirShuttleViewModel(getAirShuttleFlyNowUseCase, getBookingInformationUseCase, getCachedBookingInformationUseCase, getAirShuttleAvailabilityUseCase, getPassengerFreeInformationUseCase, airShuttleConnectable, iberiaNotificationManager, localizationUtils, getImportOrderUseCase);
  }
}
