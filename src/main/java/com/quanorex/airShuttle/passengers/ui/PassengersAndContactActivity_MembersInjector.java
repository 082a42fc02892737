/*
 * Fills the injectable fields of a PassengersAndContactActivity from five Dagger providers. The
 * four base-activity services are set through BaseActivity_MembersInjector, and the presenter is
 * set through the static injectPresenter. Each call of injectMembers asks every provider for a
 * fresh value. Whether the activity shares instances with other objects therefore depends on how
 * those providers are scoped, not on this class.
 */
package com.quanorex.airShuttle.passengers.ui;

import com.quanorex.airShuttle.passengers.logic.PassengersAndContactPresenter;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PassengersAndContactActivity_MembersInjector implements MembersInjector<PassengersAndContactActivity> {
  /**
   * Providers are kept unresolved here; nothing is looked up until injectMembers runs.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<PassengersAndContactPresenter> presenterProvider;

  private PassengersAndContactActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PassengersAndContactPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PassengersAndContactActivity instance) {
    // The four base-class fields are set first and the presenter field last. With one get() per
    // provider, a single injection makes five lookups.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static entry point, needed because the constructor is private. It only stores the providers
   * and calls none of them.
   */
  public static MembersInjector<PassengersAndContactActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PassengersAndContactPresenter> presenterProvider) {
    return new PassengersAndContactActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the package-visible presenter field directly. Because it is static, a component can use
   * it without holding an injector instance.
   */
  public static void injectPresenter(PassengersAndContactActivity instance,
      PassengersAndContactPresenter presenter) {
    instance.presenter = presenter;
  }
}
