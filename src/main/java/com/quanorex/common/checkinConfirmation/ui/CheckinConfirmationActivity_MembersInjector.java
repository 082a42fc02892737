/*
 * Fills a CheckinConfirmationActivity's dependencies from five providers. create builds the
 * injector, because the constructor is private. injectMembers takes one value from each provider.
 * It sets four fields shared with the base activity through BaseActivity_MembersInjector, then
 * sets this class's own rating dialog. Each call asks the providers again, so whether two
 * activities share an instance depends on the providers.
 */
package com.quanorex.common.checkinConfirmation.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.common.views.AppRatingDialog;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CheckinConfirmationActivity_MembersInjector implements MembersInjector<CheckinConfirmationActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<AppRatingDialog> ratingDialogProvider;

  /**
   * Private, so create is the only way to build an instance.
   */
  private CheckinConfirmationActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AppRatingDialog> ratingDialogProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.ratingDialogProvider = ratingDialogProvider;
  }

  @Override
  public void injectMembers(CheckinConfirmationActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectRatingDialog(instance, ratingDialogProvider.get());
  }

  public static MembersInjector<CheckinConfirmationActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AppRatingDialog> ratingDialogProvider) {
    return new CheckinConfirmationActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, ratingDialogProvider);
  }

  /**
   * Static, so the dialog can be set on its own. It writes the field directly, so ratingDialog
   * must be visible in this package.
   */
  public static void injectRatingDialog(CheckinConfirmationActivity instance,
      AppRatingDialog ratingDialog) {
    instance.ratingDialog = ratingDialog;
  }
}
