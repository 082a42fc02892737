/*
 * Sets a RedirectLoginActivity's injected fields from five Dagger providers. The four services
 * owned by the base activity come first, through BaseActivity_MembersInjector, and the activity's
 * own presenter comes last. create stores the providers, and every injectMembers call queries each
 * provider once. The presenter and services the activity receives are whatever those bindings
 * yield at that moment.
 */
package com.quanorex.user.redirectLogin.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.login.logic.RedirectLoginPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RedirectLoginActivity_MembersInjector implements MembersInjector<RedirectLoginActivity> {
  /**
   * Held as providers, so values are fetched per injection and not when this injector is
   * constructed.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<RedirectLoginPresenter> presenterProvider;

  /**
   * Only reachable through create; it stores the providers and resolves nothing.
   */
  private RedirectLoginActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RedirectLoginPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RedirectLoginActivity instance) {
    // Inherited fields are set first and the presenter last. If any provider throws, the fields
    // set before it stay assigned and the later ones stay unset.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<RedirectLoginActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RedirectLoginPresenter> presenterProvider) {
    return new RedirectLoginActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * A direct field write that relies on presenter being non-private and on this injector sitting
   * in the activity's package.
   */
  public static void injectPresenter(RedirectLoginActivity instance,
      RedirectLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
