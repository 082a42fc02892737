/*
 * Provides RemoteDataSourceErrorHelper objects for Dagger from a single Moshi provider, which is
 * resolved only when get runs.
 */
package com.quanorex.android.data.core.datasource.error;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteDataSourceErrorHelper_Factory implements Factory<RemoteDataSourceErrorHelper> {
  private final Provider<Moshi> moshiProvider;

  private RemoteDataSourceErrorHelper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RemoteDataSourceErrorHelper get() {
    // Each call resolves the Moshi provider and constructs a fresh helper through newInstance, the
    // same path a caller with its own Moshi can use directly.
    return newInstance(moshiProvider.get());
  }

  public static RemoteDataSourceErrorHelper_Factory create(Provider<Moshi> moshiProvider) {
    return new RemoteDataSourceErrorHelper_Factory(moshiProvider);
  }

  public static RemoteDataSourceErrorHelper newInstance(Moshi moshi) {
    return new RemoteDataSourceErrorHelper(moshi);
  }
}
