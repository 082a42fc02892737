/*
 * Dagger factory that returns a new MSLErrorPrinter per get() call, wired with the Gson the
 * provider supplies at that moment. The private constructor leaves create() as the entry point,
 * while newInstance() takes a Gson directly.
 */
package com.quanorex.core.net.utils;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MSLErrorPrinter_Factory implements Factory<MSLErrorPrinter> {
  private final Provider<Gson> gsonProvider;

  private MSLErrorPrinter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MSLErrorPrinter get() {
    return newInstance(gsonProvider.get());
  }

  public static MSLErrorPrinter_Factory create(Provider<Gson> gsonProvider) {
    return new MSLErrorPrinter_Factory(gsonProvider);
  }

  public static MSLErrorPrinter newInstance(Gson gson) {
    return new MSLErrorPrinter(gson);
  }
}
