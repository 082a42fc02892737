/*
 * Fills the injected fields of a DetailActivity. The four base activity services are set through
 * BaseActivity_MembersInjector, and then the presenter is written directly. injectMembers() works
 * on an activity that already exists and pulls new values from all five providers on each call, so
 * injecting the same activity twice replaces its presenter with whatever the provider returns
 * next. Because the presenter field is assigned directly, it must stay visible to this package.
 */
package com.quanorex.flightStatus.detail.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.flightStatus.detail.logic.DetailPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<DetailPresenter> presenterProvider;

  private DetailActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DetailPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Base class fields go in first and the presenter last, so storage, cache, notification and
   * connection services are already set when the presenter is assigned.
   */
  @Override
  public void injectMembers(DetailActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(
        instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(
        instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class; the providers are stored
   * but not called until injectMembers().
   */
  public static MembersInjector<DetailActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DetailPresenter> presenterProvider) {
    return new DetailActivity_MembersInjector(
        userStorageServiceProvider,
        cacheServiceProvider,
        iberiaNotificationManagerProvider,
        connectionManagerProvider,
        presenterProvider);
  }

  /**
   * Static, so a component can set only the presenter with an instance it already holds; the value
   * is stored without any check, so null is stored as it is.
   */
  public static void injectPresenter(DetailActivity instance, DetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
