/*
 * Fills the injected fields of a SubscriptionsActivity from four providers. injectMembers sets the
 * three base-activity fields through BaseActivity_MembersInjector, then the presenter through
 * injectPresenter, taking a value from each provider on every call. create wraps the constructor
 * and returns the MembersInjector interface type.
 */
package com.quanorex.user.subscriptions.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.subscriptions.logic.SubscriptionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsActivity_MembersInjector implements MembersInjector<SubscriptionsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<SubscriptionsPresenter> presenterProvider;

  /**
   * Only stores the providers; none is queried until injectMembers, so a null provider shows up as
   * a failure there and not at construction.
   */
  public SubscriptionsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<SubscriptionsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<SubscriptionsPresenter> presenterProvider) {
    return new SubscriptionsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionsActivity instance) {
    // Providers are read per injected activity, so whether activities share a service depends on
    // each provider's scoping; this class caches nothing. The base-class state is in place before
    // the presenter is assigned.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which needs the activity's presenter field to be visible within
   * this package.
   */
  public static void injectPresenter(SubscriptionsActivity instance,
      SubscriptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
