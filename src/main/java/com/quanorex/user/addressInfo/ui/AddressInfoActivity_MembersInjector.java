/*
 * Fills the dependency fields of an AddressInfoActivity through Dagger. create captures five
 * providers, and injectMembers then fetches one value from each. Four of those values go through
 * the base activity's static injectors, and the presenter goes through injectPresenter, which sets
 * the activity's presenter field directly. Each injectMembers call resolves all five providers
 * again.
 */
package com.quanorex.user.addressInfo.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.addressInfo.logic.AddressInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddressInfoActivity_MembersInjector
    implements MembersInjector<AddressInfoActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<AddressInfoPresenter> presenterProvider;

  private AddressInfoActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AddressInfoPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddressInfoActivity instance) {
    // The four base-activity fields are set before the presenter, so by the time injectPresenter
    // runs, the activity already holds its storage, cache, notification and connection services.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Returns the injector as a plain MembersInjector, so callers see only injectMembers; the five
   * providers are stored unresolved until injectMembers runs.
   */
  public static MembersInjector<AddressInfoActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AddressInfoPresenter> presenterProvider) {
    return new AddressInfoActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider,
        iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Assigns the field directly rather than through a setter, which works because
   * AddressInfoActivity sits in this same package; a null presenter is stored as is.
   */
  public static void injectPresenter(AddressInfoActivity instance,
      AddressInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
