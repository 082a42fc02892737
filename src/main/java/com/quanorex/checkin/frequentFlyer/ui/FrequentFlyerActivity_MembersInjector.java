/*
 * Fills the injected fields of FrequentFlyerActivity. Four base-activity services go in through
 * BaseActivity_MembersInjector, then two presenters of one type, BaseFrequentFlyerPresenter, go
 * into the airShuttlePresenter and checkinPresenter fields. create captures six providers, and
 * injectMembers draws one value from each and assigns it. The static inject methods let a caller
 * set a single presenter field without any provider.
 */
package com.quanorex.checkin.frequentFlyer.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.checkin.frequentFlyer.logic.presenters.BaseFrequentFlyerPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FrequentFlyerActivity_MembersInjector implements MembersInjector<FrequentFlyerActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Both presenter providers share one declared type, so only their position tells them apart.
   * Swapping the last two arguments of create still compiles, but it wires each presenter into the
   * other's field.
   */
  private final Provider<BaseFrequentFlyerPresenter> airShuttlePresenterProvider;

  private final Provider<BaseFrequentFlyerPresenter> checkinPresenterProvider;

  private FrequentFlyerActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BaseFrequentFlyerPresenter> airShuttlePresenterProvider,
      Provider<BaseFrequentFlyerPresenter> checkinPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.airShuttlePresenterProvider = airShuttlePresenterProvider;
    this.checkinPresenterProvider = checkinPresenterProvider;
  }

  @Override
  public void injectMembers(FrequentFlyerActivity instance) {
    // Base-class fields are set first, then the two presenter fields. Each get call may return a
    // new or a shared object, depending on how that provider is scoped.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Both presenters are fetched on every injection, so a provider that fails for either one
    // stops the whole injection, whichever presenter the activity later uses.
    injectAirShuttlePresenter(instance, airShuttlePresenterProvider.get());
    injectCheckinPresenter(instance, checkinPresenterProvider.get());
  }

  public static MembersInjector<FrequentFlyerActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BaseFrequentFlyerPresenter> airShuttlePresenterProvider,
      Provider<BaseFrequentFlyerPresenter> checkinPresenterProvider) {
    return new FrequentFlyerActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, airShuttlePresenterProvider, checkinPresenterProvider);
  }

  public static void injectAirShuttlePresenter(FrequentFlyerActivity instance,
      BaseFrequentFlyerPresenter airShuttlePresenter) {
    // Assigns the field directly, so airShuttlePresenter must stay non-private and visible in this
    // package, or this class no longer compiles; the same holds for checkinPresenter below.
    instance.airShuttlePresenter = airShuttlePresenter;
  }

  public static void injectCheckinPresenter(FrequentFlyerActivity instance,
      BaseFrequentFlyerPresenter checkinPresenter) {
    instance.checkinPresenter = checkinPresenter;
  }
}
