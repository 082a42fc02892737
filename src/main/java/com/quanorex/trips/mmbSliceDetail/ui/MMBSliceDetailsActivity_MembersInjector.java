/*
 * Fills the injectable fields of an existing MMBSliceDetailsActivity: injectMembers takes one
 * value from each of five providers, writes four services through BaseActivity_MembersInjector,
 * and then sets the presenter. The static injectPresenter performs just that last assignment, and
 * create builds the injector from the providers, since the constructor is private.
 */
package com.quanorex.trips.mmbSliceDetail.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.mmbSliceDetail.logic.MMBSliceDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MMBSliceDetailsActivity_MembersInjector implements MembersInjector<MMBSliceDetailsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Only provider here for a field written directly on MMBSliceDetailsActivity; the other four are
   * handed to BaseActivity_MembersInjector.
   */
  private final Provider<MMBSliceDetailsPresenter> presenterProvider;

  private MMBSliceDetailsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<MMBSliceDetailsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MMBSliceDetailsActivity instance) {
    // These four services are written before the presenter, so by the time presenter is set, the
    // user storage, cache, notification and connection services are already in place on the
    // instance.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<MMBSliceDetailsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<MMBSliceDetailsPresenter> presenterProvider) {
    return new MMBSliceDetailsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly, which needs presenter to be visible from this package; a null
   * instance throws NullPointerException here, while a null presenter is stored as is.
   */
  public static void injectPresenter(MMBSliceDetailsActivity instance,
      MMBSliceDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
