/*
 * Fills the injectable fields of a CheckinContactDataActivity. injectMembers first hands four
 * inherited services (user storage, cache, the notification manager and the connection manager) to
 * BaseActivity_MembersInjector, then sets the activity's own presenter through injectPresenter.
 * create wraps the five providers, and each injection resolves every provider again.
 */
package com.quanorex.checkin.contactData.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.checkin.contactData.logic.CheckinContactDataPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CheckinContactDataActivity_MembersInjector implements MembersInjector<CheckinContactDataActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<CheckinContactDataPresenter> presenterProvider;

  /**
   * Private; create is the way to build an injector.
   */
  private CheckinContactDataActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<CheckinContactDataPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CheckinContactDataActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<CheckinContactDataActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<CheckinContactDataPresenter> presenterProvider) {
    return new CheckinContactDataActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, so the activity's presenter field must be visible from this
   * package and cannot be private. No null check is made, so whatever the provider returned is
   * stored as it is.
   */
  public static void injectPresenter(CheckinContactDataActivity instance,
      CheckinContactDataPresenter presenter) {
    instance.presenter = presenter;
  }
}
