/*
 * Dagger factory for CallbackSplitter that asks the Gson provider for an instance on each get and
 * passes it to a newly built splitter.
 */
package com.quanorex.core.utils;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CallbackSplitter_Factory implements Factory<CallbackSplitter> {
  private final Provider<Gson> gsonProvider;

  private CallbackSplitter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CallbackSplitter get() {
    // The provider is queried on every call, so whether splitters share one Gson instance depends
    // on how that provider is bound.
    return newInstance(gsonProvider.get());
  }

  public static CallbackSplitter_Factory create(Provider<Gson> gsonProvider) {
    return new CallbackSplitter_Factory(gsonProvider);
  }

  public static CallbackSplitter newInstance(Gson gson) {
    return new CallbackSplitter(gson);
  }
}
