/*
 * Fills the injectable fields of a HelpBondsActivity for Dagger. It keeps one provider per
 * dependency. When injectMembers runs, it pulls a value from each provider, passes the four shared
 * ones to BaseActivity_MembersInjector and sets the presenter itself.
 */
package com.quanorex.user.plains_bonds.help_bonds;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HelpBondsActivity_MembersInjector implements MembersInjector<HelpBondsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<HelpBondsPresenter> presenterProvider;

  /**
   * Private, so instances come only from create; the providers are stored unresolved and nothing
   * is fetched here.
   */
  private HelpBondsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<HelpBondsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Runs the base-class injections before the presenter, in constructor-parameter order. Each call
   * asks its provider afresh, so whether the activity gets a shared or a new instance depends on
   * the provider, not on this class.
   */
  @Override
  public void injectMembers(HelpBondsActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<HelpBondsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<HelpBondsPresenter> presenterProvider) {
    return new HelpBondsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly rather than through a setter, so presenter must stay non-private and
   * visible from this package. It can also be called alone to inject only the presenter.
   */
  public static void injectPresenter(HelpBondsActivity instance,
      HelpBondsPresenter presenter) {
    instance.presenter = presenter;
  }
}
