/*
 * Fills the dependency fields of a NotificationsActivity from five providers that are fixed when
 * the injector is built. A caller gets an instance through create and then calls injectMembers on
 * each activity. That method asks every provider for one value, writes the first four through the
 * base activity's static injectors and sets the presenter last. The static injectPresenter lets
 * the presenter be assigned on its own, without building this injector.
 */
package com.quanorex.common.notifications.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.common.notifications.logic.NotificationsPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<NotificationsPresenter> presenterProvider;

  private NotificationsActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<NotificationsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Base-class fields are set through the static helpers of BaseActivity_MembersInjector. Each
    // provider's get is called once per injectMembers call, so whether the activity receives a
    // shared object or a fresh one depends on that provider.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<NotificationsPresenter> presenterProvider) {
    return new NotificationsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * The field is assigned directly, so NotificationsActivity.presenter must stay visible within
   * this package; making it private would stop this line from compiling.
   */
  public static void injectPresenter(NotificationsActivity instance,
      NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
