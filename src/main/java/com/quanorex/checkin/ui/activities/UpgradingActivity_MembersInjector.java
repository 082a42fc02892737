/*
 * Fills the injectable fields of an UpgradingActivity that already exists, rather than
 * constructing one. injectMembers first sets three fields through BaseActivity_MembersInjector:
 * user storage, cache and the notification count helper. It then sets the activity's own
 * upgradingPresenter. Each call resolves every provider once, so injecting the same activity again
 * replaces all four references with whatever the providers return at that moment.
 */
package com.quanorex.checkin.ui.activities;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.checkin.presenters.UpgradingPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradingActivity_MembersInjector implements MembersInjector<UpgradingActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<UpgradingPresenter> upgradingPresenterProvider;

  public UpgradingActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<UpgradingPresenter> upgradingPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.upgradingPresenterProvider = upgradingPresenterProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<UpgradingActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<UpgradingPresenter> upgradingPresenterProvider) {
    return new UpgradingActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, upgradingPresenterProvider);
  }

  @Override
  public void injectMembers(UpgradingActivity instance) {
    // The fields set through BaseActivity_MembersInjector are assigned before the presenter, so
    // the storage, cache and notification helper are already in place when upgradingPresenter is
    // set.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectUpgradingPresenter(instance, upgradingPresenterProvider.get());
  }

  public static void injectUpgradingPresenter(UpgradingActivity instance,
      UpgradingPresenter upgradingPresenter) {
    // This is a direct field write, so upgradingPresenter must not be private and must be
    // reachable from this package. Being static lets other code reuse this single step without a
    // full injectMembers call.
    instance.upgradingPresenter = upgradingPresenter;
  }
}
