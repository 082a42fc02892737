/*
 * Fills FilterActivity's injected fields: four that belong to its base activity, plus its own
 * presenter. The four shared fields are set through BaseActivity_MembersInjector's static methods,
 * so the base class's injection logic applies unchanged, and only the presenter is set here.
 * create stores the five providers, and injectMembers resolves each one at the moment of
 * injection.
 */
package com.quanorex.common.filter.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.common.filter.logic.FilterPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<FilterPresenter> presenterProvider;

  /**
   * The provider order matches create's parameter list; adding a base-class dependency means
   * extending the fields, this constructor and create together.
   */
  private FilterActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<FilterPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Base-class fields are injected before the presenter, so user storage, cache, notification
    // and connection services are already set when the presenter field is assigned.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Whether a new presenter is obtained on each injection depends on how its provider is scoped;
    // injecting the same activity twice replaces the earlier reference.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FilterActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<FilterPresenter> presenterProvider) {
    return new FilterActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Static, so other injectors can set the presenter without building this injector; the field is
   * assigned directly and must be visible to this package.
   */
  public static void injectPresenter(FilterActivity instance, FilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
