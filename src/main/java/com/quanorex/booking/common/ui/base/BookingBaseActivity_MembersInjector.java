/*
 * Fills the injected fields of a BookingBaseActivity from two providers, one for a user storage
 * service and one for a cache service. It sets no fields of its own and hands both assignments to
 * the base activity's injector helpers, so those fields belong to the base class.
 */
package com.quanorex.booking.common.ui.base;

import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingBaseActivity_MembersInjector implements MembersInjector<BookingBaseActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public BookingBaseActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  public static MembersInjector<BookingBaseActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new BookingBaseActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider);
  }

  @Override
  public void injectMembers(BookingBaseActivity instance) {
    // Both providers are queried at injection time, so each injected activity gets whatever the
    // providers return at that moment.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
  }
}
