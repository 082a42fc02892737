/*
 * Fills the dependency fields of a SpecialNeedsActivity from five providers. create wraps the
 * providers in an injector. injectMembers then takes one value from each provider, hands the four
 * base-activity services to BaseActivity_MembersInjector, and finally sets the screen's own
 * presenter through injectPresenter. Values are fetched on every call, so whether an activity gets
 * a shared object or a new one depends on how each provider is bound.
 */
package com.quanorex.user.special_needs.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.special_needs.logic.SpecialNeedsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds providers rather than resolved values, so nothing is fetched until injectMembers runs, and
 * one injector can serve any number of activity instances.
 */
public final class SpecialNeedsActivity_MembersInjector implements MembersInjector<SpecialNeedsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<SpecialNeedsPresenter> presenterProvider;

  /**
   * Private, so create is the only way to get an injector; the providers are stored unchanged.
   */
  private SpecialNeedsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<SpecialNeedsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SpecialNeedsActivity instance) {
    // The base services are set first, in this fixed order, then the presenter; if any get()
    // throws, the exception propagates and every later field stays unset.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<SpecialNeedsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<SpecialNeedsPresenter> presenterProvider) {
    return new SpecialNeedsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, which compiles only because presenter is not private and this
   * class shares the activity's package; a null instance throws NullPointerException, while a null
   * presenter is stored as is.
   */
  public static void injectPresenter(SpecialNeedsActivity instance,
      SpecialNeedsPresenter presenter) {
    instance.presenter = presenter;
  }
}
