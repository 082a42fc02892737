/*
 * Fills the fields of a BiometricTutorialActivity for Dagger. Four Providers are kept, and each
 * call to injectMembers takes one value from every provider. It writes three of them into the
 * shared base-activity fields through BaseActivity_MembersInjector and then sets the tutorial
 * presenter. The constructor and create take the providers in the same fixed order.
 */
package com.quanorex.common.biometric.walkthrough;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricTutorialActivity_MembersInjector implements MembersInjector<BiometricTutorialActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<BiometricTutorialPresenter> presenterProvider;

  public BiometricTutorialActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BiometricTutorialPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BiometricTutorialActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BiometricTutorialPresenter> presenterProvider) {
    return new BiometricTutorialActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BiometricTutorialActivity instance) {
    // The order is base fields first, then the presenter, matching the order in which the
    // providers are asked for values.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The target field is tutorialPresenter, not presenter. It is assigned directly, so it must be
   * visible from this package.
   */
  public static void injectPresenter(BiometricTutorialActivity instance,
      BiometricTutorialPresenter presenter) {
    instance.tutorialPresenter = presenter;
  }
}
