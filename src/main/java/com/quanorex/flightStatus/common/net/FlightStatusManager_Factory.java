/*
 * Builds FlightStatusManager objects from a FlightStatusDao and a CacheService, and both are drawn
 * from their Dagger providers at the moment get() runs.
 */
package com.quanorex.flightStatus.common.net;

import com.quanorex.core.storage.CacheService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightStatusManager_Factory implements Factory<FlightStatusManager> {
  private final Provider<FlightStatusDao> flightStatusDaoProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private FlightStatusManager_Factory(
      Provider<FlightStatusDao> flightStatusDaoProvider,
      Provider<CacheService> cacheServiceProvider) {
    this.flightStatusDaoProvider = flightStatusDaoProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  /**
   * Providers are queried on every call, DAO first and cache second, so a failure in the DAO
   * provider stops the call before the cache provider is ever touched.
   */
  @Override
  public FlightStatusManager get() {
    return newInstance(flightStatusDaoProvider.get(), cacheServiceProvider.get());
  }

  public static FlightStatusManager_Factory create(
      Provider<FlightStatusDao> flightStatusDaoProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new FlightStatusManager_Factory(flightStatusDaoProvider, cacheServiceProvider);
  }

  /**
   * Direct entry point for callers that already hold a DAO and a cache, skipping the providers.
   */
  public static FlightStatusManager newInstance(
      FlightStatusDao flightStatusDao, CacheService cacheService) {
    return new FlightStatusManager(flightStatusDao, cacheService);
  }
}
