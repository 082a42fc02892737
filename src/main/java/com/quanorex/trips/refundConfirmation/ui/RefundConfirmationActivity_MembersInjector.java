/*
 * Fills the injectable fields of a RefundConfirmationActivity from five Dagger providers. The
 * create method captures the providers. Each injectMembers call then takes one value from every
 * provider, sets the four fields inherited from the base activity through
 * BaseActivity_MembersInjector, and finally sets the presenter field directly. The providers are
 * asked again on every call, so whether two activities share a service depends on how those
 * providers are bound, not on this class.
 */
package com.quanorex.trips.refundConfirmation.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.refundConfirmation.logic.RefundConfirmationPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RefundConfirmationActivity_MembersInjector implements MembersInjector<RefundConfirmationActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<RefundConfirmationPresenter> presenterProvider;

  /**
   * Private, so instances come only from create; the five providers are stored unchanged and never
   * replaced.
   */
  private RefundConfirmationActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RefundConfirmationPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RefundConfirmationActivity instance) {
    // The base-class fields are assigned through the base injector's static setters, so this class
    // does not need to know how those fields are declared.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The presenter is set last, after all inherited services are in place on the instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter order must match the constructor's positional arguments; swapping two providers
   * of different types would fail to compile, but the list is kept in the same order as the
   * fields.
   */
  public static MembersInjector<RefundConfirmationActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RefundConfirmationPresenter> presenterProvider) {
    return new RefundConfirmationActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Static so a caller can set only the presenter without building a full injector; it writes the
   * field directly, which needs presenter to be visible within this package.
   */
  public static void injectPresenter(RefundConfirmationActivity instance,
      RefundConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
