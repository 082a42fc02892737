/*
 * Fills the injectable fields of ForgottenUsernameActivity. Four fields inherited from its base
 * activity are set through BaseActivity_MembersInjector helpers, and its own presenter is set
 * through injectMPresenter. create stores five providers, and each injectMembers call resolves
 * every provider once and assigns the results to the given instance.
 */
package com.quanorex.user.forgotten_username.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.forgotten_username.logic.ForgottenUsernamePresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForgottenUsernameActivity_MembersInjector implements MembersInjector<ForgottenUsernameActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ForgottenUsernamePresenter> mPresenterProvider;

  /**
   * Providers are held unresolved, so one injector can serve many activity instances, and each
   * instance receives values fetched at its own injection time.
   */
  private ForgottenUsernameActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ForgottenUsernamePresenter> mPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ForgottenUsernameActivity instance) {
    // Base class fields are set first, in the order user storage, cache, notification manager and
    // connection manager, with the presenter last. If the presenter provider throws, the base
    // fields are already assigned.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<ForgottenUsernameActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ForgottenUsernamePresenter> mPresenterProvider) {
    return new ForgottenUsernameActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider);
  }

  /**
   * Public and static, so other injection code can set the presenter directly. It writes the field
   * with no null check, and it needs mPresenter to be accessible from this package.
   */
  public static void injectMPresenter(ForgottenUsernameActivity instance,
      ForgottenUsernamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
