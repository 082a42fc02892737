/*
 * Supplies TripsFailureInterceptorFactory to Dagger. get() takes a Gson from the stored provider
 * and passes it to newInstance, which calls the injected constructor. Because that constructor is
 * private, create is the only way to wrap a provider into this factory.
 */
package com.quanorex.trips.common.net;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TripsFailureInterceptorFactory_Factory implements Factory<TripsFailureInterceptorFactory> {
  private final Provider<Gson> gsonProvider;

  private TripsFailureInterceptorFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TripsFailureInterceptorFactory get() {
    return newInstance(gsonProvider.get());
  }

  public static TripsFailureInterceptorFactory_Factory create(Provider<Gson> gsonProvider) {
    return new TripsFailureInterceptorFactory_Factory(gsonProvider);
  }

  public static TripsFailureInterceptorFactory newInstance(Gson gson) {
    return new TripsFailureInterceptorFactory(gson);
  }
}
