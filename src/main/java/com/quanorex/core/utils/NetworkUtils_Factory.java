/*
 * Builds NetworkUtils objects for Dagger: create stores the Context and Gson providers, and each
 * get call reads both providers and hands the values to newInstance, which calls the constructor
 * directly.
 */
package com.quanorex.core.utils;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  private NetworkUtils_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkUtils get() {
    // Builds a new NetworkUtils on every call, since this factory caches nothing.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static NetworkUtils_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new NetworkUtils_Factory(contextProvider, gsonProvider);
  }

  public static NetworkUtils newInstance(Context context, Gson gson) {
    return new NetworkUtils(context, gson);
  }
}
