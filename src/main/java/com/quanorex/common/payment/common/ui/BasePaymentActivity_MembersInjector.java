/*
 * Sets the two services a BasePaymentActivity inherits, the user storage service and the cache
 * service, by handing each value to BaseActivity_MembersInjector. Unlike the APIS form injector,
 * it injects no fields of its own. Both providers are asked again on every injectMembers call.
 */
package com.quanorex.common.payment.common.ui;

import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePaymentActivity_MembersInjector implements MembersInjector<BasePaymentActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public BasePaymentActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  public static MembersInjector<BasePaymentActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new BasePaymentActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider);
  }

  @Override
  public void injectMembers(BasePaymentActivity instance) {
    // Providers are called in this order. If the cache provider throws, the user storage field has
    // already been set.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
  }
}
