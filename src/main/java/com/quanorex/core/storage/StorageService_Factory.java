/*
 * Dagger factory that constructs a StorageService from a Context and a Moshi instance, each taken
 * from its own provider.
 */
package com.quanorex.core.storage;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StorageService_Factory implements Factory<StorageService> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  private StorageService_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public StorageService get() {
    // Each call fetches both dependencies again and returns a newly constructed service.
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static StorageService_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new StorageService_Factory(contextProvider, moshiProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static StorageService newInstance(Context context, Moshi moshi) {
    return new StorageService(context, moshi);
  }
}
