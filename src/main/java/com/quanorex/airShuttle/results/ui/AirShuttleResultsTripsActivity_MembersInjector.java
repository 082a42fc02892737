/*
 * Fills the injectable fields of AirShuttleResultsTripsActivity. It sets the four base-activity
 * services through BaseActivity_MembersInjector, then sets the presenter field directly. Every
 * injectMembers call reads each provider once, so an unscoped provider gives fresh objects per
 * injection. Instances come only from create, which passes the five providers to the private
 * constructor in the same order.
 */
package com.quanorex.airShuttle.results.ui;

import com.quanorex.airShuttle.results.logic.AirShuttleResultsTripsPresenter;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AirShuttleResultsTripsActivity_MembersInjector implements MembersInjector<AirShuttleResultsTripsActivity> {
  /**
   * One provider per injected dependency, held for the injector's lifetime and queried on each
   * injectMembers call.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<AirShuttleResultsTripsPresenter> presenterProvider;

  private AirShuttleResultsTripsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AirShuttleResultsTripsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AirShuttleResultsTripsActivity instance) {
    // Base-class services are set first, in provider order, so the superclass fields are filled
    // before the subclass presenter.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The presenter comes last, through injectPresenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AirShuttleResultsTripsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AirShuttleResultsTripsPresenter> presenterProvider) {
    return new AirShuttleResultsTripsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the package-private presenter field directly, which works only because this class sits
   * in the activity's package.
   */
  public static void injectPresenter(AirShuttleResultsTripsActivity instance,
      AirShuttleResultsTripsPresenter presenter) {
    instance.presenter = presenter;
  }
}
