/*
 * Fills the injectable fields of a BondDetailActivity from five Dagger providers. create stores
 * the providers. Each injectMembers call pulls one value from every provider and writes them in a
 * fixed order: first the four fields inherited from the base activity, through
 * BaseActivity_MembersInjector, and then the presenter.
 */
package com.quanorex.user.plains_bonds.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.plains_bonds.logic.BondDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BondDetailActivity_MembersInjector implements MembersInjector<BondDetailActivity> {
  // Providers are kept instead of values, so every injectMembers call asks each provider again
  // rather than reusing a value from an earlier injection.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<BondDetailPresenter> presenterProvider;

  // Private, so create is the only way to build one. No provider is checked for null here, so a
  // null provider fails only later, when injectMembers calls get on it.
  private BondDetailActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondDetailPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BondDetailActivity instance) {
    // The order matters when something fails. If any get or write throws, the fields written
    // before it stay set and the later ones are left untouched.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Static factory that passes all five providers to the constructor unchanged and in the same
  // order.
  public static MembersInjector<BondDetailActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondDetailPresenter> presenterProvider) {
    return new BondDetailActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  // Assigns the field directly, so presenter must stay visible to this package (not private) for
  // this to compile. Being public and static, it can set the presenter alone, without the four
  // base fields. A null presenter is stored as is, and a null instance throws
  // NullPointerException.
  public static void injectPresenter(BondDetailActivity instance, BondDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
