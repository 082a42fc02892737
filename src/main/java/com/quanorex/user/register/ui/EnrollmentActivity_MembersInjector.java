/*
 * Fills the injectable fields of an EnrollmentActivity from five providers, and injectMembers
 * pulls one value from each and assigns it. The four base-activity dependencies go through
 * BaseActivity_MembersInjector's static setters, and the presenter is set by this class's own
 * injectPresenter. create wires the providers together, and the static setters can be called on
 * their own to set a single field.
 */
package com.quanorex.user.register.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.register.logic.EnrollmentPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EnrollmentActivity_MembersInjector implements MembersInjector<EnrollmentActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<EnrollmentPresenter> presenterProvider;

  private EnrollmentActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<EnrollmentPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EnrollmentActivity instance) {
    // Base-class fields are set first, in the order storage, cache, notification manager and
    // connection manager, so the presenter is the last field assigned. A provider that throws
    // leaves every field after it unset.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<EnrollmentActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<EnrollmentPresenter> presenterProvider) {
    // Each call builds a new injector holding the given providers, which are kept but not read
    // until injectMembers runs.
    return new EnrollmentActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the presenter straight into the activity's field, which must therefore be visible to
   * this package, and stores whatever value is passed, including null.
   */
  public static void injectPresenter(EnrollmentActivity instance, EnrollmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
