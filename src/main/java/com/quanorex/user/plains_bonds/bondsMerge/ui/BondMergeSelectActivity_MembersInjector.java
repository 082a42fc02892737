/*
 * Sets the injectable fields of an already-created BondMergeSelectActivity. create records five
 * providers, and injectMembers pulls one value from each. The first four values go into
 * base-activity fields through BaseActivity_MembersInjector. The select presenter is assigned last
 * through injectPresenter. Because injectPresenter is static, the presenter alone can be assigned
 * without building this injector.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.plains_bonds.bondsMerge.logic.BondMergeSelectPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BondMergeSelectActivity_MembersInjector implements MembersInjector<BondMergeSelectActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Provides the select presenter, the single dependency assigned here instead of through
   * BaseActivity_MembersInjector.
   */
  private final Provider<BondMergeSelectPresenter> presenterProvider;

  private BondMergeSelectActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondMergeSelectPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BondMergeSelectActivity instance) {
    // Order is base fields, then presenter. One get per provider per call means each injection
    // receives whatever instance the binding supplies at that moment.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BondMergeSelectActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondMergeSelectPresenter> presenterProvider) {
    return new BondMergeSelectActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Stores presenter on the activity field as given, without a null check. The field must be
   * reachable from this package for the assignment to compile.
   */
  public static void injectPresenter(BondMergeSelectActivity instance,
      BondMergeSelectPresenter presenter) {
    instance.presenter = presenter;
  }
}
