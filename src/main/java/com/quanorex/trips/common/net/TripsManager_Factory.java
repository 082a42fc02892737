/*
 * Supplies TripsManager to Dagger from four providers, one per constructor argument: the DAO, the
 * failure interceptor factory, Gson and the CommonsManager. create stores the providers. Each
 * get() reads all four, in that order, and hands the values to newInstance, which calls the
 * TripsManager constructor.
 */
package com.quanorex.trips.common.net;

import com.google.gson.Gson;
import com.quanorex.core.managers.CommonsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TripsManager_Factory implements Factory<TripsManager> {
  private final Provider<TripsDao> tripsDaoProvider;

  private final Provider<TripsFailureInterceptorFactory> interceptorFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private TripsManager_Factory(Provider<TripsDao> tripsDaoProvider,
      Provider<TripsFailureInterceptorFactory> interceptorFactoryProvider,
      Provider<Gson> gsonProvider, Provider<CommonsManager> commonsManagerProvider) {
    this.tripsDaoProvider = tripsDaoProvider;
    this.interceptorFactoryProvider = interceptorFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.commonsManagerProvider = commonsManagerProvider;
  }

  @Override
  public TripsManager get() {
    // The argument order must match TripsManager's constructor. Because all four parameter types
    // differ, swapping two of them here would fail to compile instead of silently passing the
    // wrong object.
    return newInstance(tripsDaoProvider.get(), interceptorFactoryProvider.get(), gsonProvider.get(), commonsManagerProvider.get());
  }

  public static TripsManager_Factory create(Provider<TripsDao> tripsDaoProvider,
      Provider<TripsFailureInterceptorFactory> interceptorFactoryProvider,
      Provider<Gson> gsonProvider, Provider<CommonsManager> commonsManagerProvider) {
    return new TripsManager_Factory(tripsDaoProvider, interceptorFactoryProvider, gsonProvider, commonsManagerProvider);
  }

  public static TripsManager newInstance(TripsDao tripsDao,
      TripsFailureInterceptorFactory interceptorFactory, Gson gson,
      CommonsManager commonsManager) {
    return new TripsManager(tripsDao, interceptorFactory, gson, commonsManager);
  }
}
