/*
 * Sets the injectable fields of a SecurityAndLoginActivity from four providers. injectMembers
 * writes the three base-activity fields through BaseActivity_MembersInjector and then the
 * activity's presenter, reading each provider once per call. The static create builds an injector
 * from providers, and injectPresenter lets callers set only the presenter with a value they
 * already hold.
 */
package com.quanorex.user.security_and_login.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.security_and_login.logic.SecurityAndLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityAndLoginActivity_MembersInjector implements MembersInjector<SecurityAndLoginActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<SecurityAndLoginPresenter> presenterProvider;

  /**
   * Keeps the providers without reading them. Values are fetched only when injectMembers runs.
   */
  public SecurityAndLoginActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<SecurityAndLoginPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecurityAndLoginActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<SecurityAndLoginPresenter> presenterProvider) {
    return new SecurityAndLoginActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SecurityAndLoginActivity instance) {
    // Base fields are written before the presenter. A second call to injectMembers on the same
    // activity overwrites every field with new provider results.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SecurityAndLoginActivity instance,
      SecurityAndLoginPresenter presenter) {
    // This is a plain field assignment, so the presenter field must be visible to this package,
    // and a later call replaces an earlier value.
    instance.presenter = presenter;
  }
}
