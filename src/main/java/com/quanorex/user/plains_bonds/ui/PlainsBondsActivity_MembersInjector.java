/*
 * Fills the injectable fields of a PlainsBondsActivity from five Dagger providers. create stores
 * the providers. Each injectMembers call pulls one value from every provider and writes them in a
 * fixed order: the four base-activity fields through BaseActivity_MembersInjector first, and
 * mPresenter last.
 */
package com.quanorex.user.plains_bonds.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.bonds.logic.PlainsBondsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlainsBondsActivity_MembersInjector implements MembersInjector<PlainsBondsActivity> {
  // Providers are held instead of values, so every injectMembers call asks each one again rather
  // than reusing an earlier result.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<PlainsBondsPresenter> mPresenterProvider;

  // Private, so create is the only way to build one. No provider is null-checked here, so a null
  // one fails only when injectMembers calls get on it.
  private PlainsBondsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PlainsBondsPresenter> mPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PlainsBondsActivity instance) {
    // If any call here throws, the fields assigned before it stay set and the later ones,
    // mPresenter included, stay as they were.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Static factory that hands all five providers to the constructor unchanged and in the same
  // order.
  public static MembersInjector<PlainsBondsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PlainsBondsPresenter> mPresenterProvider) {
    return new PlainsBondsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider);
  }

  // Writes mPresenter directly, so that field must stay visible to this package for this to
  // compile. Being public and static, it can set the presenter without the base fields. A null
  // presenter is stored unchanged, and a null instance throws NullPointerException.
  public static void injectMPresenter(PlainsBondsActivity instance,
      PlainsBondsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
