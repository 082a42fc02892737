/*
 * Fills the injectable fields of a ResultsActivity from five providers. injectMembers first sets
 * the four dependencies declared on the base activity through BaseActivity_MembersInjector. It
 * then assigns the presenter field of ResultsActivity itself. Every call asks each provider again
 * rather than reusing values from an earlier injection.
 */
package com.quanorex.flightStatus.results.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.flightStatus.results.logic.ResultsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResultsActivity_MembersInjector implements MembersInjector<ResultsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ResultsPresenter> presenterProvider;

  private ResultsActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ResultsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ResultsActivity instance) {
    // Base-class fields go in before the presenter, so by the time the presenter field is set the
    // activity already holds its storage, cache, notification and connection services.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Returns the injector typed only as the MembersInjector interface; the constructor is private,
   * so this is the only way to obtain one.
   */
  public static MembersInjector<ResultsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ResultsPresenter> presenterProvider) {
    return new ResultsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly, which requires presenter to be visible within this package; a null
   * presenter is stored as is, with no check.
   */
  public static void injectPresenter(ResultsActivity instance, ResultsPresenter presenter) {
    instance.presenter = presenter;
  }
}
