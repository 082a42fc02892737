/*
 * Supplies a RefundActivity's dependencies through Dagger's MembersInjector contract. The class
 * holds one Provider per dependency. injectMembers asks each Provider for a value in turn, writes
 * the four base-activity services through BaseActivity_MembersInjector's static helpers, and then
 * sets the presenter field itself. Instances come only from create, because the constructor is
 * private.
 */
package com.quanorex.trips.refunds.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.refunds.logic.RefundPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  // The first four providers feed fields declared for the base activity, and each one is read
  // exactly once per injectMembers call.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  // This provider supplies the refund screen's own presenter, the only field this class assigns
  // directly.
  private final Provider<RefundPresenter> presenterProvider;

  private RefundActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RefundPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RefundActivity instance) {
    // Base-class members are set first, in a fixed order, and the presenter last; if any get call
    // throws, the remaining lines never run and those fields stay unset.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<RefundActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RefundPresenter> presenterProvider) {
    // Only stores the five providers; no value is requested until injectMembers runs.
    return new RefundActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  // This is static, so a caller that already has a presenter can inject it without providers. It
  // assigns the field directly, so presenter must be visible within this package, and a null
  // instance throws NullPointerException.
  public static void injectPresenter(RefundActivity instance, RefundPresenter presenter) {
    instance.presenter = presenter;
  }
}
