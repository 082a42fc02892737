/*
 * Injects dependencies into a BondMergeFormActivity instance that has already been created. create
 * holds five providers for the object's lifetime. injectMembers draws one value from each
 * provider. It hands the storage, cache, notification and connection values to
 * BaseActivity_MembersInjector for the inherited fields. It then stores the form presenter through
 * injectPresenter, which is static so the field can also be set without this object.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.plains_bonds.bondsMerge.logic.BondMergeFormPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BondMergeFormActivity_MembersInjector implements MembersInjector<BondMergeFormActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Source of the form presenter, the only value this class assigns directly instead of delegating
   * to BaseActivity_MembersInjector.
   */
  private final Provider<BondMergeFormPresenter> presenterProvider;

  private BondMergeFormActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondMergeFormPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BondMergeFormActivity instance) {
    // Inherited fields first, presenter last. Every provider is consulted once per call, so
    // repeated injection yields fresh values unless a binding is scoped.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BondMergeFormActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondMergeFormPresenter> presenterProvider) {
    return new BondMergeFormActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Direct field write: presenter must be accessible from this package, and whatever is passed,
   * null included, is stored unchanged.
   */
  public static void injectPresenter(BondMergeFormActivity instance,
      BondMergeFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
