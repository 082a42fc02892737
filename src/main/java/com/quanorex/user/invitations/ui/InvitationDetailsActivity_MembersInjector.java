/*
 * Fills the dependency fields of an existing InvitationDetailsActivity. Four services go through
 * BaseActivity_MembersInjector, and the activity's own InvitationDetailsPresenter is written here.
 * create() captures five Providers, one per dependency, in final fields. injectMembers() then
 * pulls one value from each provider and stores it in the given instance. The injector keeps no
 * other state, so it can inject many activities, each receiving the values the providers return at
 * that moment.
 */
package com.quanorex.user.invitations.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.invitations.logic.InvitationDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvitationDetailsActivity_MembersInjector implements MembersInjector<InvitationDetailsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<InvitationDetailsPresenter> mPresenterProvider;

  private InvitationDetailsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<InvitationDetailsPresenter> mPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InvitationDetailsActivity instance) {
    // The base-class fields are set first, in this fixed order, and the presenter last. Each
    // provider is asked exactly once per call, so the fields hold nothing until this method runs
    // on the instance.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<InvitationDetailsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<InvitationDetailsPresenter> mPresenterProvider) {
    return new InvitationDetailsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider);
  }

  /**
   * Assigns the field directly, so mPresenter must stay visible to this class in the same package.
   * A null argument is not checked and is stored as null.
   */
  public static void injectMPresenter(InvitationDetailsActivity instance,
      InvitationDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
