/*
 * Fills the dependency fields of an existing NewInvitationActivity. create() captures four service
 * Providers, which BaseActivity_MembersInjector applies to the base activity, and one for the
 * NewInvitationPresenter. Each injectMembers() call reads all five providers once and assigns the
 * values to the instance. The providers are the injector's only state, so it can be reused across
 * activity instances.
 */
package com.quanorex.user.invitations.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.invitations.logic.NewInvitationPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewInvitationActivity_MembersInjector implements MembersInjector<NewInvitationActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<NewInvitationPresenter> mPresenterProvider;

  private NewInvitationActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<NewInvitationPresenter> mPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewInvitationActivity instance) {
    // The base services are set in a fixed order before the presenter. Each provider is read once
    // per call, so calling injectMembers() again on the same activity replaces every field with
    // newly fetched values.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<NewInvitationActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<NewInvitationPresenter> mPresenterProvider) {
    return new NewInvitationActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider);
  }

  /**
   * Plain field assignment, so mPresenter must not be private and this class must remain in the
   * activity's package. A null presenter is stored unchanged.
   */
  public static void injectMPresenter(NewInvitationActivity instance,
      NewInvitationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
