/*
 * Fills a FlightStatusMainActivity's injected fields from six providers. injectMembers first sets
 * the four fields that BaseActivity_MembersInjector handles: user storage, cache, notification
 * manager and connection manager. It then sets the activity's own user storage service and
 * presenter through the static helpers in this class. Those helpers assign the fields directly, so
 * the fields must be visible from this package.
 */
package com.quanorex.flightStatus.main.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.flightStatus.main.logic.FlightStatusMainPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlightStatusMainActivity_MembersInjector
    implements MembersInjector<FlightStatusMainActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * A second UserStorageService provider, used for the activity's own field rather than the
   * base-class setter; it may or may not yield the same object as userStorageServiceProvider.
   */
  private final Provider<UserStorageService> userStorageServiceProvider2;

  private final Provider<FlightStatusMainPresenter> presenterProvider;

  private FlightStatusMainActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider2,
      Provider<FlightStatusMainPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.userStorageServiceProvider2 = userStorageServiceProvider2;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FlightStatusMainActivity instance) {
    // The base-class fields are written before the subclass fields, and each provider is read once
    // per injectMembers call.
    BaseActivity_MembersInjector.injectUserStorageService(
        instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(
        instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Uses the second provider; the first one was already passed to the base-class setter above.
    injectUserStorageService(instance, userStorageServiceProvider2.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FlightStatusMainActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider2,
      Provider<FlightStatusMainPresenter> presenterProvider) {
    return new FlightStatusMainActivity_MembersInjector(
        userStorageServiceProvider,
        cacheServiceProvider,
        iberiaNotificationManagerProvider,
        connectionManagerProvider,
        userStorageServiceProvider2,
        presenterProvider);
  }

  /**
   * Public and static, the same shape as the BaseActivity_MembersInjector helpers called above, so
   * other code can inject an instance without building this injector.
   */
  public static void injectUserStorageService(
      FlightStatusMainActivity instance, UserStorageService userStorageService) {
    instance.userStorageService = userStorageService;
  }

  public static void injectPresenter(
      FlightStatusMainActivity instance, FlightStatusMainPresenter presenter) {
    instance.presenter = presenter;
  }
}
