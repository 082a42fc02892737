/*
 * Dagger factory that builds a new DimensionUtils on each get, using the context the stored
 * provider returns at that moment.
 */
package com.quanorex.core.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DimensionUtils_Factory implements Factory<DimensionUtils> {
  private final Provider<Context> contextProvider;

  private DimensionUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DimensionUtils get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Each call wraps the provider in a new factory; nothing is cached here.
   */
  public static DimensionUtils_Factory create(Provider<Context> contextProvider) {
    return new DimensionUtils_Factory(contextProvider);
  }

  public static DimensionUtils newInstance(Context context) {
    return new DimensionUtils(context);
  }
}
