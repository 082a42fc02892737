/*
 * Fills the fields of a BiometricWaitConfirmationActivity for Dagger. It holds four Providers, one
 * for each dependency, and injectMembers asks each for a value on every call. The first three
 * values go through BaseActivity_MembersInjector into the base-activity fields, and the presenter
 * is set here. create and the constructor take the providers in the same order, and a caller must
 * keep that order.
 */
package com.quanorex.common.biometric.waitConfirmation.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.common.biometric.waitConfirmation.logic.BiometricWaitConfirmationPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricWaitConfirmationActivity_MembersInjector implements MembersInjector<BiometricWaitConfirmationActivity> {
  /**
   * Whether get on these providers returns a new object or a shared one depends on how each
   * binding is scoped, not on this class.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<BiometricWaitConfirmationPresenter> presenterProvider;

  public BiometricWaitConfirmationActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BiometricWaitConfirmationPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BiometricWaitConfirmationActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BiometricWaitConfirmationPresenter> presenterProvider) {
    return new BiometricWaitConfirmationActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BiometricWaitConfirmationActivity instance) {
    // Base-activity fields are filled first and the presenter last, so the providers are called in
    // this order on each injection.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight to the activity's presenter field, so that field must be visible from this
   * package and cannot be private.
   */
  public static void injectPresenter(BiometricWaitConfirmationActivity instance,
      BiometricWaitConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
