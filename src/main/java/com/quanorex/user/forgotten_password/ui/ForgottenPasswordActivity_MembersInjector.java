/*
 * Fills the injectable fields of the forgotten-password activity. It holds five providers. Four
 * are for fields declared on the base activity, which it sets through the base injector's static
 * helpers, and one is for the presenter, which injectPresenter sets. injectMembers reads every
 * provider once per call, so each injection receives whatever the providers return at that moment.
 */
package com.quanorex.user.forgotten_password.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.forgotten_password.logic.ForgottenPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForgottenPasswordActivity_MembersInjector implements MembersInjector<ForgottenPasswordActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ForgottenPasswordPresenter> presenterProvider;

  private ForgottenPasswordActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ForgottenPasswordPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ForgottenPasswordActivity instance) {
    // The base-activity fields are set first and the presenter last. All five assignments happen
    // in this one call, so the activity has every dependency before injectMembers returns.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The constructor is private, so
   * this is the only way to obtain one.
   */
  public static MembersInjector<ForgottenPasswordActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ForgottenPasswordPresenter> presenterProvider) {
    return new ForgottenPasswordActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly, so presenter must stay visible to this package. The method is
   * static, so it can also be called with a presenter obtained elsewhere.
   */
  public static void injectPresenter(ForgottenPasswordActivity instance,
      ForgottenPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
