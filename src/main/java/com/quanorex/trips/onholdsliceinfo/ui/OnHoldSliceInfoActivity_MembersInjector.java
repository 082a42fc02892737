/*
 * Dagger members injector that fills the fields of an OnHoldSliceInfoActivity after the activity
 * has been constructed. It holds four providers for the services that the base activity expects
 * and one provider for the screen's presenter. It resolves each provider once per injectMembers
 * call and writes the results into the instance.
 */
package com.quanorex.trips.onholdsliceinfo.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.onholdsliceinfo.logic.OnHoldSliceInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnHoldSliceInfoActivity_MembersInjector implements MembersInjector<OnHoldSliceInfoActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<OnHoldSliceInfoPresenter> presenterProvider;

  private OnHoldSliceInfoActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<OnHoldSliceInfoPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The base-activity services are injected first, in a fixed order, and the presenter is injected
   * last. Each provider is invoked once for each injected instance, so an unscoped presenter
   * provider gives every activity instance its own presenter.
   */
  @Override
  public void injectMembers(OnHoldSliceInfoActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The injector is returned as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<OnHoldSliceInfoActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<OnHoldSliceInfoPresenter> presenterProvider) {
    return new OnHoldSliceInfoActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * This assigns the field directly, which means presenter cannot be private in
   * OnHoldSliceInfoActivity. Any code in the same package can also call it to swap in a presenter
   * without using the providers.
   */
  public static void injectPresenter(OnHoldSliceInfoActivity instance,
      OnHoldSliceInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
