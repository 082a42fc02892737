/*
 * Supplies CheckinFailureInterceptors objects. Each get call takes a Gson from the stored provider
 * and builds a new instance, so this factory by itself does not keep a single shared instance.
 */
package com.quanorex.checkin.net;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinFailureInterceptors_Factory implements Factory<CheckinFailureInterceptors> {
  private final Provider<Gson> gsonProvider;

  private CheckinFailureInterceptors_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CheckinFailureInterceptors get() {
    return newInstance(gsonProvider.get());
  }

  /**
   * Stores the provider without calling it; the provider is first used when get runs.
   */
  public static CheckinFailureInterceptors_Factory create(Provider<Gson> gsonProvider) {
    return new CheckinFailureInterceptors_Factory(gsonProvider);
  }

  public static CheckinFailureInterceptors newInstance(Gson gson) {
    return new CheckinFailureInterceptors(gson);
  }
}
