/*
 * Fills in the injectable fields of a BiometricRegistrationFormActivity from three providers: the
 * user storage and cache services that belong to its base activity, and its own form presenter.
 * The injector is built once with the providers, through create or the constructor, and
 * injectMembers is then called on an activity that already exists. Each injectMembers call asks
 * every provider for a value again, so whether activities share instances depends on how those
 * providers are bound.
 */
package com.quanorex.common.biometric.biometricRegistration.ui;

import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegisterFormPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricRegistrationFormActivity_MembersInjector implements MembersInjector<BiometricRegistrationFormActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<BiometricRegisterFormPresenter> presenterProvider;

  public BiometricRegistrationFormActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<BiometricRegisterFormPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BiometricRegistrationFormActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<BiometricRegisterFormPresenter> presenterProvider) {
    return new BiometricRegistrationFormActivity_MembersInjector(userStorageServiceProvider,
        cacheServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BiometricRegistrationFormActivity instance) {
    // Base-class fields are handed to the base activity's injector so its setter logic is reused,
    // and they are set before the presenter.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BiometricRegistrationFormActivity instance,
      BiometricRegisterFormPresenter presenter) {
    // This is a direct field write, so presenter must be non-private in the activity, and a null
    // argument is stored as is.
    instance.presenter = presenter;
  }
}
