/*
 * Dagger member injector for BiometricCheckActivity. It holds three providers, and on
 * injectMembers it sets the two fields declared by the base activity through
 * BaseActivity_MembersInjector, then the presenter field.
 */
package com.quanorex.common.biometric;

import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricCheckActivity_MembersInjector implements MembersInjector<BiometricCheckActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<BiometricCheckPresenter> presenterProvider;

  public BiometricCheckActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<BiometricCheckPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BiometricCheckActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<BiometricCheckPresenter> presenterProvider) {
    return new BiometricCheckActivity_MembersInjector(
        userStorageServiceProvider, cacheServiceProvider, presenterProvider);
  }

  /**
   * Each provider is asked once per call, and whether the same object comes back each time depends
   * on how that provider is bound. The base fields are set before the presenter.
   */
  @Override
  public void injectMembers(BiometricCheckActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(
        instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter field can be set without an injector instance; the field is written
   * as given, with no null check.
   */
  public static void injectPresenter(
      BiometricCheckActivity instance, BiometricCheckPresenter presenter) {
    instance.presenter = presenter;
  }
}
