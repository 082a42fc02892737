/*
 * Fills the injectable fields of a LoginWithFFActivity from four providers. Three values go into
 * fields declared on the base activity through the BaseActivity_MembersInjector helpers. The
 * fourth value sets the activity's own presenter field. All four providers are queried on every
 * injectMembers call, so injecting the same activity twice overwrites each field with whatever the
 * providers return then.
 */
package com.quanorex.user.assignFF.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.assignFF.logic.LoginWithFFPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithFFActivity_MembersInjector implements MembersInjector<LoginWithFFActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<LoginWithFFPresenter> presenterProvider;

  public LoginWithFFActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<LoginWithFFPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface rather than as this class.
   */
  public static MembersInjector<LoginWithFFActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<LoginWithFFPresenter> presenterProvider) {
    return new LoginWithFFActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginWithFFActivity instance) {
    // Base-class fields are set before the presenter, in the order user storage, cache, then
    // push-count helper. A provider that throws leaves all later fields unset.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so LoginWithFFActivity.presenter must not be private; it is
   * reachable here because both classes share a package. A null presenter is stored exactly as
   * given.
   */
  public static void injectPresenter(LoginWithFFActivity instance, LoginWithFFPresenter presenter) {
    instance.presenter = presenter;
  }
}
