/*
 * Dagger factory that creates a new FontSizeHelper for each get with the context from its
 * provider; since that constructor loads a typeface from assets, every get repeats the load.
 */
package com.quanorex.core.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FontSizeHelper_Factory implements Factory<FontSizeHelper> {
  private final Provider<Context> contextProvider;

  private FontSizeHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FontSizeHelper get() {
    return newInstance(contextProvider.get());
  }

  public static FontSizeHelper_Factory create(Provider<Context> contextProvider) {
    return new FontSizeHelper_Factory(contextProvider);
  }

  public static FontSizeHelper newInstance(Context context) {
    return new FontSizeHelper(context);
  }
}
