/*
 * Fills the injectable fields of an existing OnHoldActivity for Dagger. create stores six
 * providers, and injectMembers asks each provider once and writes the results into the activity.
 * The first four values go to fields inherited from the base activity, through
 * BaseActivity_MembersInjector. The last two go straight into the activity's presenter and payment
 * service fields, through the static helpers below. The activity is not created here and must
 * already exist when injectMembers runs.
 */
package com.quanorex.trips.onhold.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.features.payment.common.utils.googlepay.GooglePayService;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.onhold.logic.OnHoldPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnHoldActivity_MembersInjector implements MembersInjector<OnHoldActivity> {
  /**
   * The first four providers serve fields the base activity declares; the last two serve fields of
   * OnHoldActivity itself.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<OnHoldPresenter> presenterProvider;

  private final Provider<GooglePayService> googlePayStatusProvider;

  /**
   * The constructor is private, so instances come only through create; the providers are kept
   * exactly as passed.
   */
  private OnHoldActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<OnHoldPresenter> presenterProvider,
      Provider<GooglePayService> googlePayStatusProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.googlePayStatusProvider = googlePayStatusProvider;
  }

  public static MembersInjector<OnHoldActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<OnHoldPresenter> presenterProvider,
      Provider<GooglePayService> googlePayStatusProvider) {
    return new OnHoldActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider, googlePayStatusProvider);
  }

  @Override
  public void injectMembers(OnHoldActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGooglePayStatus(instance, googlePayStatusProvider.get());
  }

  /**
   * Assigns the field directly, so OnHoldActivity.presenter must stay visible to this package;
   * making it private would break this assignment.
   */
  public static void injectPresenter(OnHoldActivity instance, OnHoldPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the payment service into the field named googlePayStatus, which has the same visibility
   * requirement as presenter.
   */
  public static void injectGooglePayStatus(OnHoldActivity instance,
      GooglePayService googlePayStatus) {
    instance.googlePayStatus = googlePayStatus;
  }
}
