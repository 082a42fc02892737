/*
 * Fills the dependency fields of a FlightChangesActivity through Dagger's MembersInjector
 * contract. The static create method wraps five providers, and each injectMembers call asks every
 * provider for a value at that moment. Four of those values go to base-activity fields through
 * BaseActivity_MembersInjector's static helpers. Only the presenter is written here, by direct
 * field assignment.
 */
package com.quanorex.trips.flightChanges.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.flightChanges.logic.FlightChangesPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlightChangesActivity_MembersInjector implements MembersInjector<FlightChangesActivity> {
  // Providers are stored unresolved, so nothing is created until injectMembers runs. The first
  // four feed base-activity fields, and only the presenter provider feeds a field of this
  // activity.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<FlightChangesPresenter> presenterProvider;

  // Private, so create is the only way to get an injector. It copies the provider references
  // without null checks, so a null provider fails only at injection.
  private FlightChangesActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<FlightChangesPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FlightChangesActivity instance) {
    // Base-class fields are set first, then the presenter. Calling this twice asks each provider
    // again and overwrites all five fields.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FlightChangesActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<FlightChangesPresenter> presenterProvider) {
    return new FlightChangesActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  // Public and static so the presenter can be set without an injector instance. Since it assigns
  // the field directly, that field cannot be private in FlightChangesActivity.
  public static void injectPresenter(FlightChangesActivity instance,
      FlightChangesPresenter presenter) {
    instance.presenter = presenter;
  }
}
