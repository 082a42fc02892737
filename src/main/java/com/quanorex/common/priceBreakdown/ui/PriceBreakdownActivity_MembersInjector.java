/*
 * Fills the injected fields of a PriceBreakdownActivity from five providers. injectMembers first
 * sets the four fields the activity inherits from its base activity, using
 * BaseActivity_MembersInjector's static setters. It then sets the presenter through this class's
 * own injectPresenter. Each call reads every provider again, so injecting the same activity twice
 * assigns all five fields a second time.
 */
package com.quanorex.common.priceBreakdown.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.common.priceBreakdown.logic.PriceBreakdownPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PriceBreakdownActivity_MembersInjector implements MembersInjector<PriceBreakdownActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Yields the presenter, a type PriceBreakdownPresenter_Factory can build. It is the only field
   * this class assigns itself rather than through the base injector.
   */
  private final Provider<PriceBreakdownPresenter> presenterProvider;

  private PriceBreakdownActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PriceBreakdownPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PriceBreakdownActivity instance) {
    // The four base-activity fields are set before the presenter. By the time the presenter is
    // assigned, the storage, cache, notification and connection services are already on the
    // instance.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PriceBreakdownActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PriceBreakdownPresenter> presenterProvider) {
    return new PriceBreakdownActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  public static void injectPresenter(PriceBreakdownActivity instance,
      PriceBreakdownPresenter presenter) {
    // This plain assignment compiles only while presenter is a non-private field visible from this
    // package. Being static, the method can also be called with a presenter obtained without any
    // provider.
    instance.presenter = presenter;
  }
}
