/*
 * Builds LocalizationUtils objects for Dagger: the factory stores a Context provider, and each get
 * call takes a Context from it and passes it to newInstance.
 */
package com.quanorex.android.common.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizationUtils_Factory implements Factory<LocalizationUtils> {
  private final Provider<Context> contextProvider;

  public LocalizationUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalizationUtils get() {
    // A new LocalizationUtils is built on every call; whether the Context is shared depends on the
    // provider.
    return newInstance(contextProvider.get());
  }

  public static LocalizationUtils_Factory create(Provider<Context> contextProvider) {
    return new LocalizationUtils_Factory(contextProvider);
  }

  public static LocalizationUtils newInstance(Context context) {
    return new LocalizationUtils(context);
  }
}
