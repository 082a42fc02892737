/*
 * Fills a DateSelectionActivity's injected fields from five providers held since construction.
 * Callers obtain an instance only through create, then call injectMembers. It first hands the user
 * storage, cache, notification and connection services to the base activity's setters, then
 * assigns the presenter field, so base-class fields are set before the screen's own. The static
 * injectDateSelectionPresenter writes the field directly, so it can also be used without an
 * instance of this injector.
 */
package com.quanorex.airShuttle.flightChange.ui;

import com.quanorex.airShuttle.flightChange.logic.DateSelectionPresenter;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DateSelectionActivity_MembersInjector implements MembersInjector<DateSelectionActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<DateSelectionPresenter> dateSelectionPresenterProvider;

  /**
   * Private so that create is the only way to build one; it stores the providers without calling
   * them.
   */
  private DateSelectionActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DateSelectionPresenter> dateSelectionPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.dateSelectionPresenterProvider = dateSelectionPresenterProvider;
  }

  @Override
  public void injectMembers(DateSelectionActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectDateSelectionPresenter(instance, dateSelectionPresenterProvider.get());
  }

  public static MembersInjector<DateSelectionActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DateSelectionPresenter> dateSelectionPresenterProvider) {
    return new DateSelectionActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, dateSelectionPresenterProvider);
  }

  /**
   * Assigns the package-visible dateSelectionPresenter field directly, with no null check; passing
   * null leaves the activity without a presenter.
   */
  public static void injectDateSelectionPresenter(DateSelectionActivity instance,
      DateSelectionPresenter dateSelectionPresenter) {
    instance.dateSelectionPresenter = dateSelectionPresenter;
  }
}
