/*
 * Supplies AirShuttleManager objects to Dagger: create stores providers for the DAO and the
 * failure interceptor factory, and each get call asks both providers for a value and hands them to
 * the constructor through newInstance.
 */
package com.quanorex.airShuttle.common.logic.net;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleManager_Factory implements Factory<AirShuttleManager> {
  private final Provider<AirShuttleDao> airShuttleDaoProvider;

  private final Provider<AirShuttleFailureInterceptorFactory> failureInterceptorFactoryProvider;

  private AirShuttleManager_Factory(Provider<AirShuttleDao> airShuttleDaoProvider,
      Provider<AirShuttleFailureInterceptorFactory> failureInterceptorFactoryProvider) {
    this.airShuttleDaoProvider = airShuttleDaoProvider;
    this.failureInterceptorFactoryProvider = failureInterceptorFactoryProvider;
  }

  @Override
  public AirShuttleManager get() {
    return newInstance(airShuttleDaoProvider.get(), failureInterceptorFactoryProvider.get());
  }

  public static AirShuttleManager_Factory create(Provider<AirShuttleDao> airShuttleDaoProvider,
      Provider<AirShuttleFailureInterceptorFactory> failureInterceptorFactoryProvider) {
    return new AirShuttleManager_Factory(airShuttleDaoProvider, failureInterceptorFactoryProvider);
  }

  /**
   * Builds the manager directly from a DAO and interceptor factory the caller already holds,
   * bypassing the providers; get uses this same path.
   */
  public static AirShuttleManager newInstance(AirShuttleDao airShuttleDao,
      AirShuttleFailureInterceptorFactory failureInterceptorFactory) {
    return new AirShuttleManager(airShuttleDao, failureInterceptorFactory);
  }
}
