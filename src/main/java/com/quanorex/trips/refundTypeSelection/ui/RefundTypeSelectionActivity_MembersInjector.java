/*
 * Fills the injectable fields of a RefundTypeSelectionActivity from five Dagger providers. The
 * create method captures the providers. Each injectMembers call takes one value from every
 * provider, sets the four fields inherited from the base activity through
 * BaseActivity_MembersInjector, then sets the presenter field directly. Because the providers are
 * queried on every call, whether activities share a service depends on how those providers are
 * bound.
 */
package com.quanorex.trips.refundTypeSelection.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.refundTypeSelection.logic.RefundTypeSelectionPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RefundTypeSelectionActivity_MembersInjector implements MembersInjector<RefundTypeSelectionActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<RefundTypeSelectionPresenter> presenterProvider;

  /**
   * Private, so instances come only from create; the providers are held in final fields for the
   * injector's whole life.
   */
  private RefundTypeSelectionActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RefundTypeSelectionPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RefundTypeSelectionActivity instance) {
    // Inherited fields are set through the base injector's static setters, keeping the base field
    // layout out of this class.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The presenter is assigned last, once the inherited services are already on the instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Wraps the providers in a new injector; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<RefundTypeSelectionActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RefundTypeSelectionPresenter> presenterProvider) {
    return new RefundTypeSelectionActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Static so the presenter alone can be set without an injector instance; it assigns the field
   * directly, which needs presenter to be reachable from this package.
   */
  public static void injectPresenter(RefundTypeSelectionActivity instance,
      RefundTypeSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
