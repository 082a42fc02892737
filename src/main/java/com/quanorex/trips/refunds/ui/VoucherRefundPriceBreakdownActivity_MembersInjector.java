/*
 * Fills a VoucherRefundPriceBreakdownActivity's injected fields under Dagger's MembersInjector
 * contract. Four Providers cover services that belong to the base activity, and the fifth covers
 * the price-breakdown presenter. Each injectMembers call reads every Provider once, routes the
 * shared services through BaseActivity_MembersInjector, and finishes by writing the presenter. The
 * private constructor leaves create as the factory method.
 */
package com.quanorex.trips.refunds.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.refunds.logic.VoucherRefundPriceBreakdownPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoucherRefundPriceBreakdownActivity_MembersInjector implements MembersInjector<VoucherRefundPriceBreakdownActivity> {
  // Shared-service providers are kept unread until injection, so their values are fetched at
  // injectMembers time rather than at construction.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  // This provider is the only dependency whose field this class writes itself.
  private final Provider<VoucherRefundPriceBreakdownPresenter> presenterProvider;

  private VoucherRefundPriceBreakdownActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<VoucherRefundPriceBreakdownPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VoucherRefundPriceBreakdownActivity instance) {
    // The four base-class services go in before the presenter; should a provider throw, execution
    // stops there and every later field keeps its previous value.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<VoucherRefundPriceBreakdownActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<VoucherRefundPriceBreakdownPresenter> presenterProvider) {
    // Builds the injector from the five providers without invoking any of them.
    return new VoucherRefundPriceBreakdownActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  // This static helper sets only the presenter and bypasses providers entirely. Since it writes
  // the field by name, that field must be accessible from this package, and a null activity throws
  // NullPointerException.
  public static void injectPresenter(VoucherRefundPriceBreakdownActivity instance,
      VoucherRefundPriceBreakdownPresenter presenter) {
    instance.presenter = presenter;
  }
}
