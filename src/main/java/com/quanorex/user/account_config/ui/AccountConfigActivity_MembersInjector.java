/*
 * Fills the injectable fields of an AccountConfigActivity. injectMembers first sets the three
 * fields inherited from the base activity through BaseActivity_MembersInjector, then sets the
 * presenter through the static injectPresenter. Each value comes from its own provider at the
 * moment of injection. The static helpers let other code set a single field without building the
 * injector.
 */
package com.quanorex.user.account_config.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.account_config.logic.AccountConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountConfigActivity_MembersInjector implements MembersInjector<AccountConfigActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<AccountConfigPresenter> presenterProvider;

  /**
   * Holds providers only; nothing is resolved until injectMembers runs, so the same injector can
   * serve many activity instances.
   */
  public AccountConfigActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<AccountConfigPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountConfigActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<AccountConfigPresenter> presenterProvider) {
    return new AccountConfigActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountConfigActivity instance) {
    // Base-class fields are set before the activity's own presenter, so anything reading the
    // presenter after injection also finds the storage, cache and notification helpers in place.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AccountConfigActivity instance,
      AccountConfigPresenter presenter) {
    // Writes the field directly, which requires presenter to be visible within this package; no
    // setter or other activity code runs here.
    instance.presenter = presenter;
  }
}
