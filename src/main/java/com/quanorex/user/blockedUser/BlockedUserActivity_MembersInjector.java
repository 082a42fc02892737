/*
 * Fills the dependency fields of a BlockedUserActivity for Dagger. Five providers are stored at
 * construction. injectMembers pulls one value from each: four go into the inherited base-activity
 * fields through BaseActivity_MembersInjector, and the last goes into the activity's presenter
 * field. Instances are obtained only through create.
 */
package com.quanorex.user.blockedUser;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.blockedUser.logic.BlockedUserPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BlockedUserActivity_MembersInjector implements MembersInjector<BlockedUserActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * This is the only provider specific to this screen; the other four serve the shared
   * base-activity fields.
   */
  private final Provider<BlockedUserPresenter> presenterProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  private BlockedUserActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BlockedUserPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BlockedUserActivity instance) {
    // The base fields are set before the presenter, and each provider's get() is called once per
    // injection, so injecting the same activity twice asks every provider again.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The presenter field is written directly on the activity, so it must remain visible to this
    // package.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BlockedUserActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BlockedUserPresenter> presenterProvider) {
    return new BlockedUserActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Static, so the presenter can be assigned on its own. A null presenter is stored unchanged.
   */
  public static void injectPresenter(BlockedUserActivity instance, BlockedUserPresenter presenter) {
    instance.presenter = presenter;
  }
}
