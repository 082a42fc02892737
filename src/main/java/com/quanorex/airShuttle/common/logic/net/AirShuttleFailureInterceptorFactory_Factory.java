/*
 * Supplies AirShuttleFailureInterceptorFactory objects to Dagger by asking the stored Gson
 * provider for a value on every get call and handing it to the constructor.
 */
package com.quanorex.airShuttle.common.logic.net;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleFailureInterceptorFactory_Factory implements Factory<AirShuttleFailureInterceptorFactory> {
  private final Provider<Gson> gsonProvider;

  private AirShuttleFailureInterceptorFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AirShuttleFailureInterceptorFactory get() {
    return newInstance(gsonProvider.get());
  }

  public static AirShuttleFailureInterceptorFactory_Factory create(
      Provider<Gson> gsonProvider) {
    return new AirShuttleFailureInterceptorFactory_Factory(gsonProvider);
  }

  /**
   * Builds the factory directly from a Gson the caller already holds, bypassing the provider.
   */
  public static AirShuttleFailureInterceptorFactory newInstance(Gson gson) {
    return new AirShuttleFailureInterceptorFactory(gson);
  }
}
