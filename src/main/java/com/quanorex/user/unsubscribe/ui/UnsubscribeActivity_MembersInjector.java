/*
 * Dagger MembersInjector that fills the fields of an existing UnsubscribeActivity rather than
 * constructing it. injectMembers resolves four providers on each call. It hands the storage, cache
 * and notification-count helpers to the base activity's injector, then sets the presenter. The
 * presenter is assigned straight to the activity's field, so that field must stay visible to this
 * package.
 */
package com.quanorex.user.unsubscribe.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.unsubscribe.logic.UnsubscribePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsubscribeActivity_MembersInjector implements MembersInjector<UnsubscribeActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<UnsubscribePresenter> presenterProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  public UnsubscribeActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<UnsubscribePresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnsubscribeActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<UnsubscribePresenter> presenterProvider) {
    return new UnsubscribeActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UnsubscribeActivity instance) {
    // Base activity fields are set first and the presenter last. Each value comes from a fresh
    // provider call on every injection.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field assignment, with no null check; passing null leaves the activity without a
   * presenter.
   */
  public static void injectPresenter(UnsubscribeActivity instance,
      UnsubscribePresenter presenter) {
    instance.presenter = presenter;
  }
}
