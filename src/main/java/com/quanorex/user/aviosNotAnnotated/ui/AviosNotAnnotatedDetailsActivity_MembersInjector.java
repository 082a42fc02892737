/*
 * Fills a details activity's injected fields once it exists. injectMembers sets the four inherited
 * services through the base class's injector, then assigns the details presenter. Providers are
 * captured once by create() and queried on every injection, so repeated injection replaces all
 * five fields with fresh lookups.
 */
package com.quanorex.user.aviosNotAnnotated.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.aviosNotAnnotated.logic.AviosNotAnnotatedDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AviosNotAnnotatedDetailsActivity_MembersInjector implements MembersInjector<AviosNotAnnotatedDetailsActivity> {
  /**
   * These four providers back inherited fields and are passed to the base injector's static
   * setters.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * The only screen-specific dependency; unlike the list activity, this screen receives no
   * adapter.
   */
  private final Provider<AviosNotAnnotatedDetailsPresenter> mPresenterProvider;

  private AviosNotAnnotatedDetailsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AviosNotAnnotatedDetailsPresenter> mPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AviosNotAnnotatedDetailsActivity instance) {
    // Inherited fields are set first, in the same order as the other activity injectors here.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Runs last; if its provider throws, the four base fields are already assigned.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Providers must be given in declared order; mismatched types fail at compile time.
   */
  public static MembersInjector<AviosNotAnnotatedDetailsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AviosNotAnnotatedDetailsPresenter> mPresenterProvider) {
    return new AviosNotAnnotatedDetailsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider);
  }

  /**
   * Direct field write that bypasses providers; a null presenter is stored unchanged.
   */
  public static void injectMPresenter(AviosNotAnnotatedDetailsActivity instance,
      AviosNotAnnotatedDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
