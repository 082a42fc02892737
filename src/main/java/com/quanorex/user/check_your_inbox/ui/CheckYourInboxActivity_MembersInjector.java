/*
 * Fills the injected fields of a CheckYourInboxActivity. Five providers are held, and
 * injectMembers takes one instance from each. It routes user storage, cache, notification manager
 * and connection manager through BaseActivity_MembersInjector, then writes the activity's own
 * mPresenter field. create bundles the providers, and injectMPresenter sets only the presenter.
 */
package com.quanorex.user.check_your_inbox.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.check_your_inbox.logic.CheckYourInboxPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckYourInboxActivity_MembersInjector implements MembersInjector<CheckYourInboxActivity> {
  // These first four providers serve fields set through BaseActivity_MembersInjector, in the same
  // order as the other activity injectors use.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  // This provider is the only one aimed at a field declared on CheckYourInboxActivity itself.
  private final Provider<CheckYourInboxPresenter> mPresenterProvider;

  // The constructor is private, so instances come only from create.
  private CheckYourInboxActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<CheckYourInboxPresenter> mPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CheckYourInboxActivity instance) {
    // Each get runs once per injectMembers call and nothing is kept between calls. Two activities
    // share a dependency only if its provider hands back the same object.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The presenter is set after all base-class dependencies are on the instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<CheckYourInboxActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<CheckYourInboxPresenter> mPresenterProvider) {
    return new CheckYourInboxActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider);
  }

  public static void injectMPresenter(CheckYourInboxActivity instance,
      CheckYourInboxPresenter mPresenter) {
    // This is a plain field write with no null check, so mPresenter must stay reachable from this
    // package.
    instance.mPresenter = mPresenter;
  }
}
