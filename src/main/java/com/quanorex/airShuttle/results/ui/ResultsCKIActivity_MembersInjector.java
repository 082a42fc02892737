/*
 * Fills a ResultsCKIActivity's dependency fields for Dagger. create captures six providers, and
 * injectMembers asks each one for a value and assigns it. The four fields declared on the base
 * activity are set through BaseActivity_MembersInjector's static helpers. airShuttleState and
 * presenter belong to this activity and are set by the two static inject methods below. Base
 * fields are filled before the activity's own, but no assignment reads another.
 */
package com.quanorex.airShuttle.results.ui;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.results.logic.ResultsCKIPresenter;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResultsCKIActivity_MembersInjector implements MembersInjector<ResultsCKIActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<ResultsCKIPresenter> presenterProvider;

  /**
   * Private, so instances come only from create. The providers are kept unresolved, so each
   * injectMembers call asks them again and gets whatever scope they apply.
   */
  private ResultsCKIActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<ResultsCKIPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ResultsCKIActivity instance) {
    // Each get() runs at injection time. With an unscoped provider every injected activity
    // receives its own instance; with a scoped one the activities share it.
    BaseActivity_MembersInjector.injectUserStorageService(
        instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(
        instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // These two fields belong to ResultsCKIActivity itself and are assigned directly, so they must
    // be visible from this package.
    injectAirShuttleState(instance, airShuttleStateProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ResultsCKIActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<ResultsCKIPresenter> presenterProvider) {
    return new ResultsCKIActivity_MembersInjector(
        userStorageServiceProvider,
        cacheServiceProvider,
        iberiaNotificationManagerProvider,
        connectionManagerProvider,
        airShuttleStateProvider,
        presenterProvider);
  }

  /**
   * Public static so a caller can set the field without building the whole injector. A null
   * argument is stored as it is.
   */
  public static void injectAirShuttleState(
      ResultsCKIActivity instance, AirShuttleState airShuttleState) {
    instance.airShuttleState = airShuttleState;
  }

  public static void injectPresenter(ResultsCKIActivity instance, ResultsCKIPresenter presenter) {
    instance.presenter = presenter;
  }
}
