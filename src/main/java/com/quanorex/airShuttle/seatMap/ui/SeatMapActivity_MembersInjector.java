/*
 * Fills a SeatMapActivity's injected fields from five providers captured by create. injectMembers
 * sets the four base activity fields through BaseActivity_MembersInjector, then the presenter
 * through injectSeatMapPresenter. Each call asks every provider for one value. Whether two
 * activities share a presenter depends on that provider's scope.
 */
package com.quanorex.airShuttle.seatMap.ui;

import com.quanorex.airShuttle.seatMap.AirShuttleSeatMapPresenter;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SeatMapActivity_MembersInjector implements MembersInjector<SeatMapActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<AirShuttleSeatMapPresenter> seatMapPresenterProvider;

  /**
   * Private; instances come from create, which only forwards the providers.
   */
  private SeatMapActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AirShuttleSeatMapPresenter> seatMapPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.seatMapPresenterProvider = seatMapPresenterProvider;
  }

  @Override
  public void injectMembers(SeatMapActivity instance) {
    // Base class fields are set first, then the subclass field; no assignment depends on another.
    BaseActivity_MembersInjector.injectUserStorageService(
        instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(
        instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // If the presenter provider throws here, the four base fields are already set and the
    // presenter stays unset.
    injectSeatMapPresenter(instance, seatMapPresenterProvider.get());
  }

  public static MembersInjector<SeatMapActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AirShuttleSeatMapPresenter> seatMapPresenterProvider) {
    return new SeatMapActivity_MembersInjector(
        userStorageServiceProvider,
        cacheServiceProvider,
        iberiaNotificationManagerProvider,
        connectionManagerProvider,
        seatMapPresenterProvider);
  }

  /**
   * Writes the field directly, so seatMapPresenter must not be private. A null passes through
   * unchanged.
   */
  public static void injectSeatMapPresenter(
      SeatMapActivity instance, AirShuttleSeatMapPresenter seatMapPresenter) {
    instance.seatMapPresenter = seatMapPresenter;
  }
}
