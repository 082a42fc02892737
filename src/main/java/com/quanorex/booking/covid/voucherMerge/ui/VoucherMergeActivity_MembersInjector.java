/*
 * Fills the injected fields of a VoucherMergeActivity. create stores five providers at
 * construction. injectMembers then pulls one value from each provider, writes the four inherited
 * base-activity members through BaseActivity_MembersInjector, and finally sets the screen's own
 * presenter. injectPresenter is static, so it can be called without an injector instance.
 */
package com.quanorex.booking.covid.voucherMerge.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.booking.covid.voucherMerge.logic.VoucherMergePresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VoucherMergeActivity_MembersInjector implements MembersInjector<VoucherMergeActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<VoucherMergePresenter> presenterProvider;

  private VoucherMergeActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<VoucherMergePresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Calls every provider's get again on each invocation, so injecting the same activity twice may
   * replace the earlier objects, depending on the bindings. It has to run before the activity
   * reads any of these fields, or they are still unset.
   */
  @Override
  public void injectMembers(VoucherMergeActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<VoucherMergeActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<VoucherMergePresenter> presenterProvider) {
    return new VoucherMergeActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly, so presenter must stay a non-private field reachable from this
   * package. Making it private, or moving either class to another package, breaks this assignment
   * at compile time.
   */
  public static void injectPresenter(VoucherMergeActivity instance, VoucherMergePresenter presenter) {
    instance.presenter = presenter;
  }
}
