/*
 * Fills a FlightSelectionActivity's injected fields from six providers stored at construction.
 * create is the only way to obtain an instance. injectMembers then sets the four base-activity
 * services through the base injector's setters before assigning both presenters. Both presenters
 * are always injected, even though the activity uses one per changeType, so each provider must be
 * able to supply a presenter whichever mode the screen opens in.
 */
package com.quanorex.airShuttle.flightChange.ui;

import com.quanorex.airShuttle.flightChange.logic.ChangeFlightSelectionPresenter;
import com.quanorex.airShuttle.flightChange.logic.FlyNowFlightSelectionPresenter;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlightSelectionActivity_MembersInjector implements MembersInjector<FlightSelectionActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ChangeFlightSelectionPresenter> changeFlightPresenterProvider;

  private final Provider<FlyNowFlightSelectionPresenter> flyNowPresenterProvider;

  /**
   * Private so instances come only from create; providers are stored, not called.
   */
  private FlightSelectionActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ChangeFlightSelectionPresenter> changeFlightPresenterProvider,
      Provider<FlyNowFlightSelectionPresenter> flyNowPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.changeFlightPresenterProvider = changeFlightPresenterProvider;
    this.flyNowPresenterProvider = flyNowPresenterProvider;
  }

  @Override
  public void injectMembers(FlightSelectionActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Presenters are assigned after the base fields, change-flight first, then fly-now.
    injectChangeFlightPresenter(instance, changeFlightPresenterProvider.get());
    injectFlyNowPresenter(instance, flyNowPresenterProvider.get());
  }

  public static MembersInjector<FlightSelectionActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ChangeFlightSelectionPresenter> changeFlightPresenterProvider,
      Provider<FlyNowFlightSelectionPresenter> flyNowPresenterProvider) {
    return new FlightSelectionActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, changeFlightPresenterProvider, flyNowPresenterProvider);
  }

  /**
   * Writes the package-visible field directly with no null check; a null leaves REGULAR mode
   * without a presenter.
   */
  public static void injectChangeFlightPresenter(FlightSelectionActivity instance,
      ChangeFlightSelectionPresenter changeFlightPresenter) {
    instance.changeFlightPresenter = changeFlightPresenter;
  }

  /**
   * Same for the fly-now presenter, which getPresenter returns for FLY_NOW and which the
   * future-flights button calls.
   */
  public static void injectFlyNowPresenter(FlightSelectionActivity instance,
      FlyNowFlightSelectionPresenter flyNowPresenter) {
    instance.flyNowPresenter = flyNowPresenter;
  }
}
