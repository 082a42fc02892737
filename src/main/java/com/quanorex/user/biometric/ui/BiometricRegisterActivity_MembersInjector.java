/*
 * Fills the injectable fields of a BiometricRegisterActivity under Dagger's MembersInjector
 * contract. The constructor or create captures four Provider handles. Each injectMembers call asks
 * every provider for a value and writes it into the activity: three base-activity fields go
 * through BaseActivity_MembersInjector, then the register presenter goes through this class's own
 * static setter. The injector stores nothing but the providers, so one instance can serve many
 * activities.
 */
package com.quanorex.user.biometric.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.biometric.logic.BiometricRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricRegisterActivity_MembersInjector implements MembersInjector<BiometricRegisterActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<BiometricRegisterPresenter> registerPresenterProvider;

  public BiometricRegisterActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BiometricRegisterPresenter> registerPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  /**
   * Does the same as the constructor and returns a new injector on each call.
   */
  public static MembersInjector<BiometricRegisterActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BiometricRegisterPresenter> registerPresenterProvider) {
    return new BiometricRegisterActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, registerPresenterProvider);
  }

  /**
   * Base-class fields are written before the subclass's presenter field. Each provider's get runs
   * exactly once per call, so an unscoped binding hands this activity a fresh object while a
   * scoped binding hands back the shared one.
   */
  @Override
  public void injectMembers(BiometricRegisterActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectRegisterPresenter(instance, registerPresenterProvider.get());
  }

  /**
   * Because it is static, a caller can pass an already built presenter with no Provider involved.
   * It assigns the field directly, so registerPresenter must stay non-private for this
   * same-package access to compile.
   */
  public static void injectRegisterPresenter(BiometricRegisterActivity instance,
      BiometricRegisterPresenter registerPresenter) {
    instance.registerPresenter = registerPresenter;
  }
}
