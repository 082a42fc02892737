/*
 * Sets the dependencies of a FlightChangesConfirmationActivity through Dagger's MembersInjector
 * contract. Five providers are captured by the static create method and resolved only inside
 * injectMembers. That method hands the user storage, cache, notification and connection services
 * to BaseActivity_MembersInjector's shared helpers. It then assigns the
 * FlightChangesConfirmationPresenter itself.
 */
package com.quanorex.trips.flightChanges.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.flightChanges.logic.FlightChangesConfirmationPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlightChangesConfirmationActivity_MembersInjector implements MembersInjector<FlightChangesConfirmationActivity> {
  // Each provider is held unresolved until injection. Of these fields, only presenterProvider
  // supplies a field declared on FlightChangesConfirmationActivity, while the other four target
  // the base activity.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<FlightChangesConfirmationPresenter> presenterProvider;

  // Private, so create is the single way to build this injector. The constructor stores references
  // only, so a null provider surfaces as a failure at injection time.
  private FlightChangesConfirmationActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<FlightChangesConfirmationPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FlightChangesConfirmationActivity instance) {
    // The four base-activity fields are set before the presenter. A repeated call fetches new
    // values from every provider and writes over the earlier ones.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FlightChangesConfirmationActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<FlightChangesConfirmationPresenter> presenterProvider) {
    return new FlightChangesConfirmationActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  // Public and static so the presenter alone can be set without an injector instance. The direct
  // assignment requires the presenter field to be non-private in
  // FlightChangesConfirmationActivity.
  public static void injectPresenter(FlightChangesConfirmationActivity instance,
      FlightChangesConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
