/*
 * Builds LocalizationUtils for Dagger from a Context provider; create stores the provider, and
 * each get call pulls a Context from it and passes it to newInstance.
 */
package com.quanorex.android.common.common.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalizationUtils_Factory implements Factory<LocalizationUtils> {
  private final Provider<Context> contextProvider;

  private LocalizationUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalizationUtils get() {
    // The Context is fetched on every get, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static LocalizationUtils_Factory create(Provider<Context> contextProvider) {
    return new LocalizationUtils_Factory(contextProvider);
  }

  public static LocalizationUtils newInstance(Context context) {
    return new LocalizationUtils(context);
  }
}
