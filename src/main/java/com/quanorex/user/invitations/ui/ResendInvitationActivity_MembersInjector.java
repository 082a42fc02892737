/*
 * Fills the injectable fields of an already created ResendInvitationActivity. injectMembers sets
 * four base-activity dependencies through BaseActivity_MembersInjector, then assigns the presenter
 * directly. The injector keeps its five providers from construction and asks each one for a value
 * on every injectMembers call, so whether activities share an instance is decided by the
 * providers. Instances come only from create, because the constructor is private.
 */
package com.quanorex.user.invitations.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.invitations.logic.ResendInvitationPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResendInvitationActivity_MembersInjector implements MembersInjector<ResendInvitationActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ResendInvitationPresenter> mPresenterProvider;

  /**
   * Only stores the providers and calls no get, so no dependency is built until injectMembers
   * runs.
   */
  private ResendInvitationActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ResendInvitationPresenter> mPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ResendInvitationActivity instance) {
    // Storage, cache, notification manager and connection manager fields belong to the base
    // activity and are set first. The activity's own presenter field comes last.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // injectMPresenter writes the field itself, so mPresenter must stay reachable from this
    // package and must not be made private.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<ResendInvitationActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ResendInvitationPresenter> mPresenterProvider) {
    return new ResendInvitationActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider);
  }

  /**
   * Being static, this lets a caller set only the presenter, with an object it already holds,
   * without building the whole injector.
   */
  public static void injectMPresenter(ResendInvitationActivity instance, ResendInvitationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
