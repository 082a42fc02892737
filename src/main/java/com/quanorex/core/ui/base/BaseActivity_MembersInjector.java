/*
 * Dagger members injector that fills four service fields of a BaseActivity. create wraps the four
 * providers in a new injector. injectMembers calls get() on each provider at injection time and
 * hands each value to a static helper, which writes the field directly. The helpers can also be
 * called on their own to set just one field, for example in tests. Because get() runs on every
 * injectMembers call, each injection receives whatever the providers return at that moment.
 */
package com.quanorex.core.ui.base;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private BaseActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are filled in declaration order; if a provider throws, the fields before it stay
    // assigned and the ones after it stay unset.
    injectUserStorageService(instance, userStorageServiceProvider.get());
    injectCacheService(instance, cacheServiceProvider.get());
    injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  public static MembersInjector<BaseActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider) {
    return new BaseActivity_MembersInjector(
        userStorageServiceProvider,
        cacheServiceProvider,
        iberiaNotificationManagerProvider,
        connectionManagerProvider);
  }

  /**
   * The direct field write compiles because BaseActivity sits in the same package and its field is
   * not private.
   */
  public static void injectUserStorageService(
      BaseActivity instance, UserStorageService userStorageService) {
    instance.userStorageService = userStorageService;
  }

  public static void injectCacheService(BaseActivity instance, CacheService cacheService) {
    instance.cacheService = cacheService;
  }

  public static void injectIberiaNotificationManager(
      BaseActivity instance, IberiaNotificationManager iberiaNotificationManager) {
    instance.iberiaNotificationManager = iberiaNotificationManager;
  }

  public static void injectConnectionManager(
      BaseActivity instance, IConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }
}
