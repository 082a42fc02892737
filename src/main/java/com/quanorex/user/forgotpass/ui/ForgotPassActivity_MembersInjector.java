/*
 * Fills the injected fields of a ForgotPassActivity. The user storage, cache, notification manager
 * and connection manager are set through BaseActivity_MembersInjector. The activity's presenter
 * field is then set directly with a ForgotPassPresenter. create stores the five providers, and on
 * every call injectMembers reads each one once, in that order.
 */
package com.quanorex.user.forgotpass.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.forgotpass.logic.ForgotPassPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForgotPassActivity_MembersInjector implements MembersInjector<ForgotPassActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ForgotPassPresenter> presenterProvider;

  /**
   * Private, so instances come only from create; the providers are only read inside injectMembers.
   */
  private ForgotPassActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ForgotPassPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The base class members come first and the presenter last. If a provider throws, the fields
   * already set stay in place and the rest stay unset.
   */
  @Override
  public void injectMembers(ForgotPassActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ForgotPassActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ForgotPassPresenter> presenterProvider) {
    return new ForgotPassActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * A direct field write with no check, so a null presenter is stored as is. The field cannot be
   * private for this assignment to compile here.
   */
  public static void injectPresenter(ForgotPassActivity instance, ForgotPassPresenter presenter) {
    instance.presenter = presenter;
  }
}
