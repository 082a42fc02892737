/*
 * Fills the injected fields of a PreferredAirportActivity for Dagger. It holds five providers:
 * four for services the activity's base class receives and one for the screen's
 * PreferredAirportPresenter. injectMembers resolves them in turn, hands the first four to
 * BaseActivity_MembersInjector and then sets the presenter itself, so the base-class fields are in
 * place before the presenter is assigned.
 */
package com.quanorex.user.preferred_airport.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.preferred_airport.logic.PreferredAirportPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PreferredAirportActivity_MembersInjector
    implements MembersInjector<PreferredAirportActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<PreferredAirportPresenter> presenterProvider;

  /**
   * Private, so instances come only from create, which stores the providers without resolving
   * them.
   */
  private PreferredAirportActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PreferredAirportPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PreferredAirportActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Only this field is set through this class's own method; the four above go through the base
    // activity's injector.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PreferredAirportActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PreferredAirportPresenter> presenterProvider) {
    return new PreferredAirportActivity_MembersInjector(
        userStorageServiceProvider,
        cacheServiceProvider,
        iberiaNotificationManagerProvider,
        connectionManagerProvider,
        presenterProvider);
  }

  /**
   * Static, so the presenter can be set on its own without the other four fields. It writes the
   * field directly, which compiles only because the activity is in the same package and the field
   * is not private.
   */
  public static void injectPresenter(
      PreferredAirportActivity instance, PreferredAirportPresenter presenter) {
    instance.presenter = presenter;
  }
}
