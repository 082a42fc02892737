/*
 * Injects a RefundMailConfirmationActivity under Dagger's MembersInjector contract. Five Providers
 * are held, four for services declared on the base activity and one for the mail-confirmation
 * presenter. injectMembers pulls a value from each Provider and hands the first four to
 * BaseActivity_MembersInjector's static helpers, then assigns the presenter through this class's
 * own static helper. Because the constructor is private, create is the only way in.
 */
package com.quanorex.trips.refunds.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.refunds.logic.RefundMailConfirmationPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefundMailConfirmationActivity_MembersInjector implements MembersInjector<RefundMailConfirmationActivity> {
  // Each base-activity provider is asked for a value once every time injectMembers runs; this
  // class does no caching of its own.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  // This presenter type is specific to the mail-confirmation screen, unlike the four shared
  // service providers above it.
  private final Provider<RefundMailConfirmationPresenter> presenterProvider;

  private RefundMailConfirmationActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RefundMailConfirmationPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RefundMailConfirmationActivity instance) {
    // The order is fixed with shared services before the presenter; an exception from any provider
    // aborts the remaining assignments and leaves a partly injected activity.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<RefundMailConfirmationActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RefundMailConfirmationPresenter> presenterProvider) {
    // Wraps the providers as given without calling them, so building the injector never creates a
    // dependency.
    return new RefundMailConfirmationActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  // This lets callers set the presenter without going through providers; the direct field write
  // requires presenter not to be private, and passing a null instance raises NullPointerException.
  public static void injectPresenter(RefundMailConfirmationActivity instance,
      RefundMailConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
