/*
 * Builds PushNotificationHelper objects for Dagger: each get call asks the stored provider for a
 * CacheService and passes it to newInstance.
 */
package com.quanorex;

import com.quanorex.core.storage.CacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationHelper_Factory implements Factory<PushNotificationHelper> {
  private final Provider<CacheService> cacheServiceProvider;

  public PushNotificationHelper_Factory(Provider<CacheService> cacheServiceProvider) {
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public PushNotificationHelper get() {
    // Each call constructs a new helper; this factory caches nothing, so any sharing comes only
    // from the provider passed in.
    return newInstance(cacheServiceProvider.get());
  }

  public static PushNotificationHelper_Factory create(Provider<CacheService> cacheServiceProvider) {
    return new PushNotificationHelper_Factory(cacheServiceProvider);
  }

  public static PushNotificationHelper newInstance(CacheService cacheService) {
    return new PushNotificationHelper(cacheService);
  }
}
