/*
 * Fills the injectable fields of BoardingPassSharingActivity from six providers. Four
 * base-activity services are set through BaseActivity_MembersInjector. The other two are
 * presenters of the same BaseBoardingPassSharingPresenter type, stored in airShuttlePresenter and
 * ckiPresenter. create stores the providers, and injectMembers reads each provider once per call
 * in a fixed order, with the static inject methods assigning the fields directly.
 */
package com.quanorex.checkin.bpShare.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.checkin.bpShare.logic.presenters.BaseBoardingPassSharingPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BoardingPassSharingActivity_MembersInjector implements MembersInjector<BoardingPassSharingActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Both presenter providers share one type, so only their position in create and in the
   * constructor tells them apart. Swapping those arguments would put each presenter into the other
   * field without any type error.
   */
  private final Provider<BaseBoardingPassSharingPresenter> airShuttlePresenterProvider;

  private final Provider<BaseBoardingPassSharingPresenter> ckiPresenterProvider;

  private BoardingPassSharingActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BaseBoardingPassSharingPresenter> airShuttlePresenterProvider,
      Provider<BaseBoardingPassSharingPresenter> ckiPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.airShuttlePresenterProvider = airShuttlePresenterProvider;
    this.ckiPresenterProvider = ckiPresenterProvider;
  }

  /**
   * Base-activity services are set before the two presenters, so the presenters are assigned to an
   * activity whose services are already in place. Every call asks all six providers again.
   */
  @Override
  public void injectMembers(BoardingPassSharingActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectAirShuttlePresenter(instance, airShuttlePresenterProvider.get());
    injectCkiPresenter(instance, ckiPresenterProvider.get());
  }

  public static MembersInjector<BoardingPassSharingActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BaseBoardingPassSharingPresenter> airShuttlePresenterProvider,
      Provider<BaseBoardingPassSharingPresenter> ckiPresenterProvider) {
    return new BoardingPassSharingActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, airShuttlePresenterProvider, ckiPresenterProvider);
  }

  /**
   * Writes the field directly, so airShuttlePresenter must be visible from this package. Passing
   * null simply stores null.
   */
  public static void injectAirShuttlePresenter(BoardingPassSharingActivity instance,
      BaseBoardingPassSharingPresenter airShuttlePresenter) {
    instance.airShuttlePresenter = airShuttlePresenter;
  }

  /**
   * Same as injectAirShuttlePresenter, for the ckiPresenter field.
   */
  public static void injectCkiPresenter(BoardingPassSharingActivity instance,
      BaseBoardingPassSharingPresenter ckiPresenter) {
    instance.ckiPresenter = ckiPresenter;
  }
}
