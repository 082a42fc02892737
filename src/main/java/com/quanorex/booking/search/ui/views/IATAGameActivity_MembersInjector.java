/*
 * Injects an IATAGameActivity in two stages: the user storage and cache services go through the
 * base activity's injector helpers, and a CommonsManager is written straight into the activity's
 * own field. Each of the three providers is read once per injectMembers call, in the order
 * storage, cache, manager.
 */
package com.quanorex.booking.search.ui.views;

import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IATAGameActivity_MembersInjector implements MembersInjector<IATAGameActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  public IATAGameActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<CommonsManager> commonsManagerProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.commonsManagerProvider = commonsManagerProvider;
  }

  public static MembersInjector<IATAGameActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<CommonsManager> commonsManagerProvider) {
    return new IATAGameActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, commonsManagerProvider);
  }

  @Override
  public void injectMembers(IATAGameActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    injectCommonsManager(instance, commonsManagerProvider.get());
  }

  /**
   * Static so the field can be set without the providers; it is a plain assignment with no check,
   * so a null manager is stored as given.
   */
  public static void injectCommonsManager(IATAGameActivity instance, CommonsManager commonsManager) {
    instance.commonsManager = commonsManager;
  }
}
