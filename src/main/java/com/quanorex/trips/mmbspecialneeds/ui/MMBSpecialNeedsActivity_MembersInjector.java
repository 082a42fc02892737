/*
 * Fills the injectable fields of an MMBSpecialNeedsActivity for Dagger. create stores five
 * providers. injectMembers asks each one for a value when an activity is injected: it first passes
 * the four base-activity values to BaseActivity_MembersInjector, then sets the presenter this
 * activity declares. Unlike the passenger activity's injector, this one injects no
 * ParameterService.
 */
package com.quanorex.trips.mmbspecialneeds.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.mmbspecialneeds.logic.MMBSpecialNeedsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MMBSpecialNeedsActivity_MembersInjector implements MembersInjector<MMBSpecialNeedsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Resolved once per injectMembers call. Whether two activities receive the same presenter
   * depends on how this provider is bound, not on this class.
   */
  private final Provider<MMBSpecialNeedsPresenter> presenterProvider;

  private MMBSpecialNeedsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<MMBSpecialNeedsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Base-class fields are written before the subclass presenter. If a provider throws, the fields
   * already written keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(MMBSpecialNeedsActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<MMBSpecialNeedsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<MMBSpecialNeedsPresenter> presenterProvider) {
    return new MMBSpecialNeedsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly from the same package, so presenter in MMBSpecialNeedsActivity must
   * be at least package-visible. Code outside the injector, such as a test, can also call this to
   * set a presenter.
   */
  public static void injectPresenter(MMBSpecialNeedsActivity instance,
      MMBSpecialNeedsPresenter presenter) {
    instance.presenter = presenter;
  }
}
