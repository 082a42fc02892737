/*
 * Fills the injectable fields of an existing DisruptionContactActivity, namely four services
 * handled by BaseActivity_MembersInjector and the activity's own presenter. Five providers are
 * held unresolved until injectMembers runs. Each run reads every provider once and hands the
 * values to the base-class static setters first, then sets the presenter. The static
 * injectPresenter lets other code set the presenter field on its own.
 */
package com.quanorex.common.forms.disruptionContact.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.common.forms.disruptionContact.logic.DisruptionContactPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DisruptionContactActivity_MembersInjector implements MembersInjector<DisruptionContactActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<DisruptionContactPresenter> presenterProvider;

  /**
   * Private, so instances come only from create(); the providers are stored as given and a null
   * one is noticed only when injectMembers calls it.
   */
  private DisruptionContactActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DisruptionContactPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Works on an activity that already exists instead of creating one. Calling it again fetches
   * every provider anew, so the fields may be replaced by different instances depending on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(DisruptionContactActivity instance) {
    // Base-class fields are written before the subclass's presenter, the same order in which they
    // are declared up the class hierarchy.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<DisruptionContactActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DisruptionContactPresenter> presenterProvider) {
    return new DisruptionContactActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Assigns the presenter field directly, so that field must be visible to this package and cannot
   * be private; the value is stored as given, including null.
   */
  public static void injectPresenter(DisruptionContactActivity instance,
      DisruptionContactPresenter presenter) {
    instance.presenter = presenter;
  }
}
