/*
 * Populates a StoredCardsActivity's injectable fields. create bundles five providers into an
 * injector. On each injectMembers call, four values for fields declared by the base activity are
 * routed through BaseActivity_MembersInjector, and then the StoredCardsPresenter is written by
 * injectPresenter. The same injector instance can be reused across activities because it holds
 * only providers.
 */
package com.quanorex.user.storedcards.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.storedcards.logic.StoredCardsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Each field is a source of values rather than a value, resolved anew on every injectMembers call.
 */
public final class StoredCardsActivity_MembersInjector implements MembersInjector<StoredCardsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<StoredCardsPresenter> presenterProvider;

  /**
   * Private, so instances come only from create.
   */
  private StoredCardsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<StoredCardsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StoredCardsActivity instance) {
    // Order here is user storage, cache, notifications, connection, presenter; an exception from
    // any get() leaves the fields after it unassigned.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Exposes only the MembersInjector interface to callers.
   */
  public static MembersInjector<StoredCardsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<StoredCardsPresenter> presenterProvider) {
    return new StoredCardsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Direct field write that relies on presenter being non-private and on this class sharing the
   * activity's package; a null instance throws NullPointerException, and a null presenter is
   * simply stored.
   */
  public static void injectPresenter(StoredCardsActivity instance,
      StoredCardsPresenter presenter) {
    instance.presenter = presenter;
  }
}
