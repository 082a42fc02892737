/*
 * Dagger members injector that sets the field dependencies of a BoardingPassDownloadActivity after
 * the activity exists. It holds one provider per dependency. injectMembers asks each provider for
 * a value, hands the first four to the static setters of BaseActivity_MembersInjector, and writes
 * the remaining four directly to the activity through the static inject methods declared here.
 * Those static methods can also be called on their own to set a single field.
 */
package com.quanorex.checkin.boardingPassDownload.ui;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough.WaitingListWalkThroughAnalytics;
import com.quanorex.common.views.AppRatingDialog;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BoardingPassDownloadActivity_MembersInjector implements MembersInjector<BoardingPassDownloadActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<AppRatingDialog> ratingDialogProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<WaitingListWalkThroughAnalytics> analyticsProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * Private; instances come only from create, which takes the providers in the same order as the
   * fields.
   */
  private BoardingPassDownloadActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AppRatingDialog> ratingDialogProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<WaitingListWalkThroughAnalytics> analyticsProvider,
      Provider<ParameterService> parameterServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.ratingDialogProvider = ratingDialogProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.parameterServiceProvider = parameterServiceProvider;
  }

  @Override
  public void injectMembers(BoardingPassDownloadActivity instance) {
    // Injection order is fixed: the four base dependencies first, then the rating dialog,
    // analytics manager, walkthrough analytics and parameter service. None of these fields is set
    // until injectMembers runs.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The remaining four assignments need those activity fields to be non-private, since the
    // static setters below write them directly from this same package.
    injectRatingDialog(instance, ratingDialogProvider.get());
    injectIbAnalyticsManager(instance, ibAnalyticsManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectParameterService(instance, parameterServiceProvider.get());
  }

  /**
   * Returned as the MembersInjector interface; the argument order matches the private constructor
   * and the order of injection.
   */
  public static MembersInjector<BoardingPassDownloadActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AppRatingDialog> ratingDialogProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<WaitingListWalkThroughAnalytics> analyticsProvider,
      Provider<ParameterService> parameterServiceProvider) {
    return new BoardingPassDownloadActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, ratingDialogProvider, ibAnalyticsManagerProvider, analyticsProvider, parameterServiceProvider);
  }

  /**
   * Each static setter assigns its argument directly, overwriting any earlier value, so it can be
   * used alone to set one field.
   */
  public static void injectRatingDialog(BoardingPassDownloadActivity instance,
      AppRatingDialog ratingDialog) {
    instance.ratingDialog = ratingDialog;
  }

  public static void injectIbAnalyticsManager(BoardingPassDownloadActivity instance,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    instance.ibAnalyticsManager = ibAnalyticsManager;
  }

  /**
   * analytics holds the WaitingListWalkThroughAnalytics object, which is separate from
   * ibAnalyticsManager above.
   */
  public static void injectAnalytics(BoardingPassDownloadActivity instance,
      WaitingListWalkThroughAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * This is the last step in injectMembers, so parameterService is the final field set on the
   * activity.
   */
  public static void injectParameterService(BoardingPassDownloadActivity instance,
      ParameterService parameterService) {
    instance.parameterService = parameterService;
  }
}
