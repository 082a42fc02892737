/*
 * Fills the injectable fields of a SeatPreferenceActivity, taking each one from its own Dagger
 * provider. Four of them are services inherited from the base activity and are set through
 * BaseActivity_MembersInjector. The fifth is the seat preference presenter, set through
 * injectPresenter(). create() only captures the providers, and each injectMembers() call resolves
 * all five again, so repeated injection may hand the activity new objects.
 */
package com.quanorex.user.seat_preference.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.seat_preference.logic.SeatPreferencePresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SeatPreferenceActivity_MembersInjector implements MembersInjector<SeatPreferenceActivity> {
  /**
   * These fields hold providers, not resolved values, and are resolved only inside injectMembers.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<SeatPreferencePresenter> presenterProvider;

  private SeatPreferenceActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<SeatPreferencePresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The base-class services are assigned first and the presenter last, following the order of the
   * providers. An exception from any provider leaves the fields already set in place and the rest
   * untouched.
   */
  @Override
  public void injectMembers(SeatPreferenceActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SeatPreferenceActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<SeatPreferencePresenter> presenterProvider) {
    return new SeatPreferenceActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Assigns the activity's presenter field directly, so the field cannot be private. Being static,
   * it can also be called on its own without building an injector.
   */
  public static void injectPresenter(SeatPreferenceActivity instance,
      SeatPreferencePresenter presenter) {
    instance.presenter = presenter;
  }
}
