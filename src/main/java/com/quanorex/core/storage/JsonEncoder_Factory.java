/*
 * Dagger factory for JsonEncoder that resolves a Gson from its provider and passes it to the
 * encoder's constructor.
 */
package com.quanorex.core.storage;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonEncoder_Factory implements Factory<JsonEncoder> {
  private final Provider<Gson> gsonProvider;

  public JsonEncoder_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonEncoder get() {
    // The provider is consulted on every call, and each call builds a new JsonEncoder.
    return newInstance(gsonProvider.get());
  }

  public static JsonEncoder_Factory create(Provider<Gson> gsonProvider) {
    return new JsonEncoder_Factory(gsonProvider);
  }

  public static JsonEncoder newInstance(Gson gson) {
    return new JsonEncoder(gson);
  }
}
