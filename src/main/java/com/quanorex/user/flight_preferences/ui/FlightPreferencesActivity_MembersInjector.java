/*
 * Fills the injected fields of a FlightPreferencesActivity. The four base members (user storage,
 * cache, notification manager and connection manager) are set through
 * BaseActivity_MembersInjector. The presenter is then written straight into the activity's own
 * presenter field. create bundles the five providers, and injectMembers reads each of them once
 * per call.
 */
package com.quanorex.user.flight_preferences.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.flight_preferences.logic.FlightPreferencesPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlightPreferencesActivity_MembersInjector implements MembersInjector<FlightPreferencesActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<FlightPreferencesPresenter> presenterProvider;

  /**
   * Private, so instances come only from create; the providers are kept unread until injectMembers
   * runs.
   */
  private FlightPreferencesActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<FlightPreferencesPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The base class members are set before the presenter. If a provider throws, the fields already
   * set stay set and the later ones stay untouched. Injecting the same activity twice replaces
   * every field with whatever the providers return at that point.
   */
  @Override
  public void injectMembers(FlightPreferencesActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FlightPreferencesActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<FlightPreferencesPresenter> presenterProvider) {
    return new FlightPreferencesActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the activity's presenter field directly, with no null check, so a null argument is
   * stored as given. The field must not be private for this write to compile from this class.
   */
  public static void injectPresenter(FlightPreferencesActivity instance,
      FlightPreferencesPresenter presenter) {
    instance.presenter = presenter;
  }
}
