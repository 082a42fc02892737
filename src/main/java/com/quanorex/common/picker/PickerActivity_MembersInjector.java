/*
 * Sets a PickerActivity's dependencies from Dagger providers. create stores six providers, and
 * injectMembers asks each one for a value. It first hands four of the values to the base-activity
 * injector for the members PickerActivity inherits, then sets PickerActivity's own cache service
 * and analytics manager fields. The inherited cache field and the own cache field are fed by two
 * separate CacheService providers, so they hold whatever instances those bindings give. The static
 * inject methods can also be called alone to set a single field.
 */
package com.quanorex.common.picker;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PickerActivity_MembersInjector implements MembersInjector<PickerActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Feeds PickerActivity's own cacheService field, while cacheServiceProvider feeds the inherited
   * one.
   */
  private final Provider<CacheService> cacheServiceProvider2;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private PickerActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<CacheService> cacheServiceProvider2,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.cacheServiceProvider2 = cacheServiceProvider2;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  /**
   * Takes the providers in the same order that injectMembers uses them. Swapping the two
   * CacheService arguments still compiles but exchanges which field gets which provider.
   */
  public static MembersInjector<PickerActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<CacheService> cacheServiceProvider2,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new PickerActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, cacheServiceProvider2, iBAnalyticsManagerProvider);
  }

  /**
   * Calls get on every provider once per injection, so an unscoped binding yields fresh instances
   * each time. Inherited members are set before the activity's own.
   */
  @Override
  public void injectMembers(PickerActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectCacheService(instance, cacheServiceProvider2.get());
    injectIBAnalyticsManager(instance, iBAnalyticsManagerProvider.get());
  }

  public static void injectCacheService(PickerActivity instance, CacheService cacheService) {
    instance.cacheService = cacheService;
  }

  public static void injectIBAnalyticsManager(PickerActivity instance,
      IBAnalyticsManager IBAnalyticsManager) {
    instance.IBAnalyticsManager = IBAnalyticsManager;
  }
}
