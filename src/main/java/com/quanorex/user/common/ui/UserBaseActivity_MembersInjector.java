/*
 * Injects two dependencies into a UserBaseActivity. The two providers are kept for the injector's
 * lifetime, and each injectMembers call reads one value from each and hands it to the field
 * setters of BaseActivity_MembersInjector, so the activity's inherited storage and cache fields
 * get filled. create is a static factory that does the same as the constructor.
 */
package com.quanorex.user.common.ui;

import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBaseActivity_MembersInjector implements MembersInjector<UserBaseActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public UserBaseActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  public static MembersInjector<UserBaseActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new UserBaseActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider);
  }

  @Override
  public void injectMembers(UserBaseActivity instance) {
    // Storage is set before cache, and get is called once per provider on every injection. Whether
    // that returns a shared or a new instance depends on the provider.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
  }
}
