/*
 * Populates the injectable fields of a BondMergeConfirmationActivity after the activity has been
 * created. create keeps five providers. On injectMembers, each provider is queried once: the
 * storage, cache, notification and connection values go to shared base-activity fields via
 * BaseActivity_MembersInjector, and the confirmation presenter goes to the activity's presenter
 * field via injectPresenter. That static method can be called on its own to set only the
 * presenter.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.plains_bonds.bondsMerge.logic.BondMergeConfirmationPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BondMergeConfirmationActivity_MembersInjector implements MembersInjector<BondMergeConfirmationActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Feeds the one field this class writes itself; the other four providers are routed through
   * BaseActivity_MembersInjector.
   */
  private final Provider<BondMergeConfirmationPresenter> presenterProvider;

  private BondMergeConfirmationActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondMergeConfirmationPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BondMergeConfirmationActivity instance) {
    // Shared base fields are set before the presenter. Each get runs once per injection, so
    // calling injectMembers twice can hand the activity different instances if a binding is
    // unscoped.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BondMergeConfirmationActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondMergeConfirmationPresenter> presenterProvider) {
    return new BondMergeConfirmationActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes presenter straight onto the activity, so the field must be visible from this package.
   * Null is stored without a check.
   */
  public static void injectPresenter(BondMergeConfirmationActivity instance,
      BondMergeConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
