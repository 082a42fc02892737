/*
 * Dagger factory that builds a new FileUtils per get, passing the context taken from its provider
 * on that call.
 */
package com.quanorex.core.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileUtils_Factory implements Factory<FileUtils> {
  private final Provider<Context> contextProvider;

  private FileUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtils get() {
    return newInstance(contextProvider.get());
  }

  public static FileUtils_Factory create(Provider<Context> contextProvider) {
    return new FileUtils_Factory(contextProvider);
  }

  /**
   * Builds an instance straight from a given context, with no provider involved.
   */
  public static FileUtils newInstance(Context context) {
    return new FileUtils(context);
  }
}
