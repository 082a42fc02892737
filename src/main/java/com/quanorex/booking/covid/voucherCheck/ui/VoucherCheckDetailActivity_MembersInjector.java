/*
 * Fills the injected fields of a VoucherCheckDetailActivity. injectMembers takes one value from
 * each of five providers. The first four, user storage, cache, notification manager and connection
 * manager, are handed to BaseActivity_MembersInjector, which sets the fields the activity
 * inherits. The detail presenter goes straight into the activity's own presenter field. Base-class
 * fields are set before the presenter, so at the moment the presenter is assigned the inherited
 * services are already in place.
 */
package com.quanorex.booking.covid.voucherCheck.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.booking.covid.voucherCheck.logic.VoucherCheckDetailPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VoucherCheckDetailActivity_MembersInjector implements MembersInjector<VoucherCheckDetailActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Provides the activity-specific dependency; the other four providers cover state shared with
   * the base activity class.
   */
  private final Provider<VoucherCheckDetailPresenter> presenterProvider;

  private VoucherCheckDetailActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<VoucherCheckDetailPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Gets a fresh value from every provider on each call, so injecting the same activity twice may
   * replace its presenter with a different instance.
   */
  @Override
  public void injectMembers(VoucherCheckDetailActivity instance) {
    // Inherited fields go through the base class's injector, so this class does not depend on how
    // those fields are declared.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Assigned last, after every inherited service has been set.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Returns the injector under its MembersInjector interface; the constructor stays private, so
   * callers must come through here.
   */
  public static MembersInjector<VoucherCheckDetailActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<VoucherCheckDetailPresenter> presenterProvider) {
    return new VoucherCheckDetailActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly, so the activity's presenter field must not be private for this code
   * in the same package to compile. Static so it can be called without an injector instance.
   */
  public static void injectPresenter(VoucherCheckDetailActivity instance,
      VoucherCheckDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
