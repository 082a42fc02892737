/*
 * Fills the injectable fields of an existing OnHoldCancelActivity for Dagger. create stores five
 * providers, and injectMembers asks each one once, in declaration order. Four values go to fields
 * inherited from the base activity, through BaseActivity_MembersInjector. The analytics manager
 * goes straight into the activity's own field. Unlike the on-hold activity, this screen receives
 * no presenter or payment service.
 */
package com.quanorex.trips.onholdcancel.ui;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnHoldCancelActivity_MembersInjector implements
    MembersInjector<OnHoldCancelActivity> {
  /**
   * Only the last provider serves a field declared by OnHoldCancelActivity; the rest serve base
   * activity fields.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerInterfaceProvider;

  /**
   * The constructor is private, so instances come only through create; the providers are kept as
   * passed.
   */
  private OnHoldCancelActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerInterfaceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.ibAnalyticsManagerInterfaceProvider = ibAnalyticsManagerInterfaceProvider;
  }

  public static MembersInjector<OnHoldCancelActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerInterfaceProvider) {
    return new OnHoldCancelActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, ibAnalyticsManagerInterfaceProvider);
  }

  @Override
  public void injectMembers(OnHoldCancelActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectIbAnalyticsManagerInterface(instance, ibAnalyticsManagerInterfaceProvider.get());
  }

  /**
   * Assigns directly, so ibAnalyticsManagerInterface on OnHoldCancelActivity must not be private.
   * This method can also be called on its own to set just this field.
   */
  public static void injectIbAnalyticsManagerInterface(OnHoldCancelActivity instance,
      IBAnalyticsManagerInterface ibAnalyticsManagerInterface) {
    instance.ibAnalyticsManagerInterface = ibAnalyticsManagerInterface;
  }
}
