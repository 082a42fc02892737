/*
 * Fills the injectable fields of a BondMergeActivity that already exists, rather than constructing
 * it. create stores five providers. injectMembers takes one value from each provider. It writes
 * four of them into base-activity fields through BaseActivity_MembersInjector, then sets the
 * presenter through its own injectPresenter. injectPresenter is static, so the presenter field can
 * be set without an instance of this class.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.plains_bonds.bondsMerge.logic.BondMergePresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BondMergeActivity_MembersInjector implements MembersInjector<BondMergeActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * The only dependency set by this class rather than by BaseActivity_MembersInjector; its value
   * lands in the activity's presenter field.
   */
  private final Provider<BondMergePresenter> presenterProvider;

  private BondMergeActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondMergePresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BondMergeActivity instance) {
    // Base fields are filled first and the presenter last. Each provider is asked exactly once per
    // injection, so the activity gets whatever instance each binding yields at that moment.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BondMergeActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondMergePresenter> presenterProvider) {
    return new BondMergeActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, which needs presenter to be reachable from this package. The value
   * is stored as given, with no null check.
   */
  public static void injectPresenter(BondMergeActivity instance, BondMergePresenter presenter) {
    instance.presenter = presenter;
  }
}
