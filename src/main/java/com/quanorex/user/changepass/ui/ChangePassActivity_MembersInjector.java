/*
 * Fills the injected fields of a ChangePassActivity. The injector holds five providers, and
 * injectMembers takes one instance from each. It hands the four shared ones (user storage, cache,
 * notification manager and connection manager) to BaseActivity_MembersInjector, then sets the
 * activity's own presenter field. create bundles the providers, and injectPresenter sets only the
 * presenter.
 */
package com.quanorex.user.changepass.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.changepass.logic.ChangePassPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePassActivity_MembersInjector implements MembersInjector<ChangePassActivity> {
  // The first four providers feed fields set through BaseActivity_MembersInjector. Only
  // presenterProvider targets a field declared on ChangePassActivity itself.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ChangePassPresenter> presenterProvider;

  // The constructor is private, so instances come only from create.
  private ChangePassActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ChangePassPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangePassActivity instance) {
    // Each provider is queried once per injectMembers call and nothing is cached here. Injecting
    // two activities therefore shares instances only if a provider itself returns the same one.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The presenter is assigned last, after every base-class dependency is in place on the
    // instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ChangePassActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ChangePassPresenter> presenterProvider) {
    return new ChangePassActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  public static void injectPresenter(ChangePassActivity instance, ChangePassPresenter presenter) {
    // The field is written directly, so it must stay visible to this package. No null check is
    // made, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
