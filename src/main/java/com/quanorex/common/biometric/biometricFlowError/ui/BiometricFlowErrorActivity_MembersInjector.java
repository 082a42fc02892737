/*
 * Dagger member injector for BiometricFlowErrorActivity. injectMembers fills the user storage and
 * cache service fields of the base activity through BaseActivity_MembersInjector, then sets the
 * presenter field with injectPresenter. The activity's constructor plays no part in this.
 */
package com.quanorex.common.biometric.biometricFlowError.ui;

import com.quanorex.common.biometric.biometricFlowError.logic.BiometricFlowErrorPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricFlowErrorActivity_MembersInjector implements MembersInjector<BiometricFlowErrorActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<BiometricFlowErrorPresenter> presenterProvider;

  /**
   * The providers are only stored here; none is queried until injectMembers runs.
   */
  public BiometricFlowErrorActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<BiometricFlowErrorPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BiometricFlowErrorActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<BiometricFlowErrorPresenter> presenterProvider) {
    return new BiometricFlowErrorActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, presenterProvider);
  }

  /**
   * Each call asks every provider once, so injecting the same activity twice sets its fields again
   * from fresh get results. The base fields come first and the presenter last.
   */
  @Override
  public void injectMembers(BiometricFlowErrorActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be visible to this class, which shares the
   * activity's package.
   */
  public static void injectPresenter(BiometricFlowErrorActivity instance,
      BiometricFlowErrorPresenter presenter) {
    instance.presenter = presenter;
  }
}
