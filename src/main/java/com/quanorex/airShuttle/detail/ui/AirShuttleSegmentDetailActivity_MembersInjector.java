/*
 * Fills the dependencies of a segment detail activity. The private constructor, reached only
 * through create, stores nine providers, and injectMembers asks each one for a value and writes it
 * into the activity it is given. The four shared services go through the base activity's injector
 * so the inherited fields are set the same way as for other activities, and the five presenters
 * are written by this class's own static setters into fields of the activity. No value is fetched
 * when the injector is built; each provider is asked only when injectMembers runs, so the
 * providers decide whether a call yields a new or a shared object.
 */
package com.quanorex.airShuttle.detail.ui;

import com.quanorex.airShuttle.detail.logic.presenters.CheckInAirShuttleFlightConfirmationPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.CheckInAirShuttleFlightDetailPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.TripAirShuttleFlightDetailPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.TripChangeFlightConfirmationDetailPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.TripToCheckinDetailPresenter;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AirShuttleSegmentDetailActivity_MembersInjector implements MembersInjector<AirShuttleSegmentDetailActivity> {
  /**
   * Providers are kept instead of resolved values so that resolution waits until injection time;
   * each field is final and set once in the constructor.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<TripAirShuttleFlightDetailPresenter> tripAirShuttleFlightDetailPresenterProvider;

  private final Provider<TripChangeFlightConfirmationDetailPresenter> tripChangeFlightConfirmationDetailPresenterProvider;

  private final Provider<CheckInAirShuttleFlightConfirmationPresenter> checkInAirShuttleFlightConfirmationPresenterProvider;

  private final Provider<CheckInAirShuttleFlightDetailPresenter> checkInAirShuttleFlightDetailPresenterProvider;

  private final Provider<TripToCheckinDetailPresenter> tripToCheckinDetailPresenterProvider;

  /**
   * Private so that instances come only from create, which forwards the nine providers in the same
   * order as its own parameters.
   */
  private AirShuttleSegmentDetailActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<TripAirShuttleFlightDetailPresenter> tripAirShuttleFlightDetailPresenterProvider,
      Provider<TripChangeFlightConfirmationDetailPresenter> tripChangeFlightConfirmationDetailPresenterProvider,
      Provider<CheckInAirShuttleFlightConfirmationPresenter> checkInAirShuttleFlightConfirmationPresenterProvider,
      Provider<CheckInAirShuttleFlightDetailPresenter> checkInAirShuttleFlightDetailPresenterProvider,
      Provider<TripToCheckinDetailPresenter> tripToCheckinDetailPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.tripAirShuttleFlightDetailPresenterProvider = tripAirShuttleFlightDetailPresenterProvider;
    this.tripChangeFlightConfirmationDetailPresenterProvider = tripChangeFlightConfirmationDetailPresenterProvider;
    this.checkInAirShuttleFlightConfirmationPresenterProvider = checkInAirShuttleFlightConfirmationPresenterProvider;
    this.checkInAirShuttleFlightDetailPresenterProvider = checkInAirShuttleFlightDetailPresenterProvider;
    this.tripToCheckinDetailPresenterProvider = tripToCheckinDetailPresenterProvider;
  }

  @Override
  public void injectMembers(AirShuttleSegmentDetailActivity instance) {
    // The inherited service fields are filled first, through the base activity's injector, and the
    // presenter fields after them, each group in parameter order.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Each presenter provider's get runs once per injectMembers call, so injecting the same
    // activity a second time asks every provider again and overwrites the fields with whatever
    // they return.
    injectTripAirShuttleFlightDetailPresenter(instance, tripAirShuttleFlightDetailPresenterProvider.get());
    injectTripChangeFlightConfirmationDetailPresenter(instance, tripChangeFlightConfirmationDetailPresenterProvider.get());
    injectCheckInAirShuttleFlightConfirmationPresenter(instance, checkInAirShuttleFlightConfirmationPresenterProvider.get());
    injectCheckInAirShuttleFlightDetailPresenter(instance, checkInAirShuttleFlightDetailPresenterProvider.get());
    injectTripToCheckinDetailPresenter(instance, tripToCheckinDetailPresenterProvider.get());
  }

  /**
   * Entry point for building this injector; it only wraps the providers and performs no injection
   * itself, so nothing in the activity changes until injectMembers is called.
   */
  public static MembersInjector<AirShuttleSegmentDetailActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<TripAirShuttleFlightDetailPresenter> tripAirShuttleFlightDetailPresenterProvider,
      Provider<TripChangeFlightConfirmationDetailPresenter> tripChangeFlightConfirmationDetailPresenterProvider,
      Provider<CheckInAirShuttleFlightConfirmationPresenter> checkInAirShuttleFlightConfirmationPresenterProvider,
      Provider<CheckInAirShuttleFlightDetailPresenter> checkInAirShuttleFlightDetailPresenterProvider,
      Provider<TripToCheckinDetailPresenter> tripToCheckinDetailPresenterProvider) {
    return new AirShuttleSegmentDetailActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, tripAirShuttleFlightDetailPresenterProvider, tripChangeFlightConfirmationDetailPresenterProvider, checkInAirShuttleFlightConfirmationPresenterProvider, checkInAirShuttleFlightDetailPresenterProvider, tripToCheckinDetailPresenterProvider);
  }

  /**
   * Plain field assignment with no null check; a null argument leaves the presenter field null.
   * Being static and public, it can set this one field without going through injectMembers.
   */
  public static void injectTripAirShuttleFlightDetailPresenter(
      AirShuttleSegmentDetailActivity instance,
      TripAirShuttleFlightDetailPresenter tripAirShuttleFlightDetailPresenter) {
    instance.tripAirShuttleFlightDetailPresenter = tripAirShuttleFlightDetailPresenter;
  }

  /**
   * Same direct assignment as the other setters, for the flight change confirmation presenter
   * field.
   */
  public static void injectTripChangeFlightConfirmationDetailPresenter(
      AirShuttleSegmentDetailActivity instance,
      TripChangeFlightConfirmationDetailPresenter tripChangeFlightConfirmationDetailPresenter) {
    instance.tripChangeFlightConfirmationDetailPresenter = tripChangeFlightConfirmationDetailPresenter;
  }

  /**
   * Same direct assignment, for the check-in flight confirmation presenter field.
   */
  public static void injectCheckInAirShuttleFlightConfirmationPresenter(
      AirShuttleSegmentDetailActivity instance,
      CheckInAirShuttleFlightConfirmationPresenter checkInAirShuttleFlightConfirmationPresenter) {
    instance.checkInAirShuttleFlightConfirmationPresenter = checkInAirShuttleFlightConfirmationPresenter;
  }

  /**
   * Same direct assignment, for the check-in flight detail presenter field.
   */
  public static void injectCheckInAirShuttleFlightDetailPresenter(
      AirShuttleSegmentDetailActivity instance,
      CheckInAirShuttleFlightDetailPresenter checkInAirShuttleFlightDetailPresenter) {
    instance.checkInAirShuttleFlightDetailPresenter = checkInAirShuttleFlightDetailPresenter;
  }

  /**
   * Same direct assignment, for the trip-to-check-in detail presenter field.
   */
  public static void injectTripToCheckinDetailPresenter(AirShuttleSegmentDetailActivity instance,
      TripToCheckinDetailPresenter tripToCheckinDetailPresenter) {
    instance.tripToCheckinDetailPresenter = tripToCheckinDetailPresenter;
  }
}
