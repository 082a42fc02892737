/*
 * Fills the dependencies of an OnHoldContactInfoActivity from five providers that create fixes
 * once. Each injectMembers call pulls one value from every provider and writes it into the
 * activity. The four service values go through BaseActivity_MembersInjector into fields the
 * activity inherits, and the presenter is set through this class's own injectPresenter. Nothing is
 * cached, so injecting twice resolves all five providers twice.
 */
package com.quanorex.trips.onholdcontactinfo.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.onholdcontactinfo.logic.OnHoldContactInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnHoldContactInfoActivity_MembersInjector implements MembersInjector<OnHoldContactInfoActivity> {
  /**
   * The first four providers feed base-activity fields; only presenterProvider is specific to this
   * screen.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<OnHoldContactInfoPresenter> presenterProvider;

  private OnHoldContactInfoActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<OnHoldContactInfoPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OnHoldContactInfoActivity instance) {
    // Base-class fields are written first and in this fixed order, with the presenter last; if any
    // provider's get throws, the fields after it stay unset.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<OnHoldContactInfoActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<OnHoldContactInfoPresenter> presenterProvider) {
    return new OnHoldContactInfoActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Assigns the presenter field directly, which only compiles while that field is visible to this
   * package. Being static, it can set any presenter without building an injector.
   */
  public static void injectPresenter(OnHoldContactInfoActivity instance,
      OnHoldContactInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
