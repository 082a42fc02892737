/*
 * Supplies LaunchRepositoryImpl objects through Dagger's Factory interface, backed by an Android
 * SharedPreferences provider rather than a remote data source. create stores the provider, and get
 * reads it on each call and hands the result to newInstance.
 */
package com.quanorex.android.data.repository.launch;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LaunchRepositoryImpl_Factory implements Factory<LaunchRepositoryImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private LaunchRepositoryImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LaunchRepositoryImpl get() {
    // Every call constructs a new repository around whatever preferences object the provider
    // returns.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static LaunchRepositoryImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LaunchRepositoryImpl_Factory(sharedPreferencesProvider);
  }

  public static LaunchRepositoryImpl newInstance(SharedPreferences sharedPreferences) {
    return new LaunchRepositoryImpl(sharedPreferences);
  }
}
