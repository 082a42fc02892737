/*
 * Fills the injectable fields of an AccountInfoActivity in two stages. injectMembers passes the
 * storage service, cache service and notification count helper to BaseActivity_MembersInjector,
 * then hands the AccountInfoPresenter to injectPresenter. Every value is drawn from its provider
 * during each injectMembers call, so whether an instance is fresh or shared depends on the binding
 * behind that provider.
 */
package com.quanorex.user.account_config.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.account_config.logic.AccountInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<AccountInfoPresenter> presenterProvider;

  /**
   * Stores the four providers unchecked; a null one fails with a NullPointerException only when
   * injectMembers resolves it.
   */
  public AccountInfoActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<AccountInfoPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountInfoActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<AccountInfoPresenter> presenterProvider) {
    return new AccountInfoActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    // Runs last, after the inherited fields are set; a failure in any earlier provider leaves the
    // presenter field untouched.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AccountInfoActivity instance,
      AccountInfoPresenter presenter) {
    // Plain field assignment with no null check, so passing null leaves the activity without a
    // presenter.
    instance.presenter = presenter;
  }
}
