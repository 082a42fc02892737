/*
 * Supplies a NotificationsSettingsActivity with its user storage, cache, notification manager,
 * connection manager and settings presenter. The five providers are fixed at construction, and
 * since the constructor is private, only create can reach it. Each injectMembers call pulls one
 * value from every provider, hands the first four to the base activity's static injectors and then
 * sets the presenter. All five fields are therefore filled before the method returns.
 */
package com.quanorex.common.notifications.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.common.notifications.logic.NotificationsSettingsPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationsSettingsActivity_MembersInjector implements MembersInjector<NotificationsSettingsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Supplies the settings presenter. It is typed to NotificationsSettingsPresenter, not to the
   * presenter used by the plain notifications screen.
   */
  private final Provider<NotificationsSettingsPresenter> presenterProvider;

  private NotificationsSettingsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<NotificationsSettingsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationsSettingsActivity instance) {
    // The four base-class fields go through the static helpers of BaseActivity_MembersInjector,
    // with one provider get call each. If a provider throws, the fields after it, including the
    // presenter, stay unset.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<NotificationsSettingsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<NotificationsSettingsPresenter> presenterProvider) {
    return new NotificationsSettingsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly, so the presenter field must remain non-private and the activity
   * must stay in this package.
   */
  public static void injectPresenter(NotificationsSettingsActivity instance,
      NotificationsSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
