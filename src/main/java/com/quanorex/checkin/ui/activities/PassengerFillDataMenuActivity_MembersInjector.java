/*
 * Injects a PassengerFillDataMenuActivity: four base-activity services are set through
 * BaseActivity_MembersInjector, and then its presenter field is assigned. Each dependency is taken
 * from its Provider at injection time, so injectMembers has to run before the activity uses any of
 * them.
 */
package com.quanorex.checkin.ui.activities;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.checkin.presenters.PassengerFillDataMenuPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PassengerFillDataMenuActivity_MembersInjector implements MembersInjector<PassengerFillDataMenuActivity> {
  /**
   * Providers are stored rather than values, and each one's get() is called once per injectMembers
   * call.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<PassengerFillDataMenuPresenter> presenterProvider;

  /**
   * Private constructor, so instances come only from create, which passes the five providers
   * straight through.
   */
  private PassengerFillDataMenuActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PassengerFillDataMenuPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PassengerFillDataMenuActivity instance) {
    // Base-activity fields are set before the presenter, each from a single get() call on its
    // provider.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PassengerFillDataMenuActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PassengerFillDataMenuPresenter> presenterProvider) {
    return new PassengerFillDataMenuActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly, so presenter must be visible within this package; it can also be
   * called alone to set the presenter without the base services.
   */
  public static void injectPresenter(PassengerFillDataMenuActivity instance,
      PassengerFillDataMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
