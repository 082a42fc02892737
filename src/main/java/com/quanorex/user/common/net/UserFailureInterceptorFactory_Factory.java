/*
 * Builds UserFailureInterceptorFactory objects from a Gson provider; create() wraps the provider,
 * and each get() asks it for a Gson and passes that to newInstance, so every call yields a new
 * factory.
 */
package com.quanorex.user.common.net;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class UserFailureInterceptorFactory_Factory implements Factory<UserFailureInterceptorFactory> {
  private final Provider<Gson> gsonProvider;

  private UserFailureInterceptorFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserFailureInterceptorFactory get() {
    // The provider is queried on every call and its result is not cached here.
    return newInstance(gsonProvider.get());
  }

  public static UserFailureInterceptorFactory_Factory create(Provider<Gson> gsonProvider) {
    return new UserFailureInterceptorFactory_Factory(gsonProvider);
  }

  public static UserFailureInterceptorFactory newInstance(Gson gson) {
    return new UserFailureInterceptorFactory(gson);
  }
}
