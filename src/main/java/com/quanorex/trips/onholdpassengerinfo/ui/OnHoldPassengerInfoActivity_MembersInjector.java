/*
 * Injects an OnHoldPassengerInfoActivity's dependencies from five providers captured once by
 * create. injectMembers asks each provider for a value on every call. It routes user storage,
 * cache, notification and connection services through BaseActivity_MembersInjector into inherited
 * fields, and then sets the screen's presenter through injectPresenter. It keeps no state beyond
 * the providers, so each injection may hand out different objects if the providers do.
 */
package com.quanorex.trips.onholdpassengerinfo.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.onholdpassengerinfo.logic.OnHoldPassengerInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnHoldPassengerInfoActivity_MembersInjector implements MembersInjector<OnHoldPassengerInfoActivity> {
  /**
   * Providers for the four inherited services; presenterProvider further down is the only one tied
   * to this activity type.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<OnHoldPassengerInfoPresenter> presenterProvider;

  private OnHoldPassengerInfoActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<OnHoldPassengerInfoPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OnHoldPassengerInfoActivity instance) {
    // Inherited fields are filled before the presenter, in this order; a provider that throws
    // stops injection and leaves every later field unset.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<OnHoldPassengerInfoActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<OnHoldPassengerInfoPresenter> presenterProvider) {
    return new OnHoldPassengerInfoActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes straight into the activity's presenter field, so that field must stay reachable from
   * this package. The static form allows setting a presenter without an injector instance.
   */
  public static void injectPresenter(OnHoldPassengerInfoActivity instance,
      OnHoldPassengerInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
