/*
 * Fills in the two services that an AirShuttleBaseActivity inherits from its base activity. The
 * constructor keeps one provider per service. injectMembers pulls a value from each provider and
 * passes it to the base class's injector methods, user storage first, then cache.
 */
package com.quanorex.airShuttle.common.ui;

import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirShuttleBaseActivity_MembersInjector implements MembersInjector<AirShuttleBaseActivity> {
  /**
   * Providers are asked for their value each time injectMembers runs, not when this injector is
   * built.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public AirShuttleBaseActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  public static MembersInjector<AirShuttleBaseActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new AirShuttleBaseActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider);
  }

  /**
   * Each call reads the providers again, so injecting the same activity twice can set different
   * instances if the providers are unscoped.
   */
  @Override
  public void injectMembers(AirShuttleBaseActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
  }
}
