/*
 * Fills the injectable fields of an MMBPassengerActivity for Dagger. create stores six providers,
 * and injectMembers asks each one for a value when an activity is injected, then writes it in. The
 * four values that BaseActivity_MembersInjector handles go in first, followed by the presenter and
 * ParameterService that this activity declares itself. The static injectPresenter and
 * injectParameterService helpers do the two field writes, so they can also be called on their own,
 * for instance with test doubles.
 */
package com.quanorex.trips.mmbpassenger.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.mmbpassenger.logic.MMBPassengerPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MMBPassengerActivity_MembersInjector implements MembersInjector<MMBPassengerActivity> {
  /**
   * Providers for the four base-activity fields. Each is asked for a value only when injectMembers
   * runs, never when the injector is built.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<MMBPassengerPresenter> presenterProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private MMBPassengerActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<MMBPassengerPresenter> presenterProvider,
      Provider<ParameterService> parameterServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.parameterServiceProvider = parameterServiceProvider;
  }

  /**
   * Every provider is called once per injected activity, so injecting two activities makes twelve
   * get() calls. Each get() runs before its assignment, so if one throws, the fields already
   * written keep their values and the rest stay unset.
   */
  @Override
  public void injectMembers(MMBPassengerActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectParameterService(instance, parameterServiceProvider.get());
  }

  public static MembersInjector<MMBPassengerActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<MMBPassengerPresenter> presenterProvider,
      Provider<ParameterService> parameterServiceProvider) {
    return new MMBPassengerActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider, parameterServiceProvider);
  }

  /**
   * Assigns the field directly from this package, so presenter in MMBPassengerActivity must not be
   * private. The same holds for parameterService below.
   */
  public static void injectPresenter(MMBPassengerActivity instance, MMBPassengerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectParameterService(MMBPassengerActivity instance,
      ParameterService parameterService) {
    instance.parameterService = parameterService;
  }
}
