/*
 * Supplies TravelPreferencesRepositoryImpl objects to Dagger from a single provider of the user
 * remote data source. create wraps the provider, and each get asks it for a value and passes that
 * value to newInstance, which calls the repository constructor.
 */
package com.quanorex.android.user_data.repository.travelpreferences;

import com.quanorex.android.user_data.datasource.user.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TravelPreferencesRepositoryImpl_Factory
    implements Factory<TravelPreferencesRepositoryImpl> {
  private final Provider<UserRemoteDataSource> remoteDataSourceProvider;

  private TravelPreferencesRepositoryImpl_Factory(
      Provider<UserRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public TravelPreferencesRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static TravelPreferencesRepositoryImpl_Factory create(
      Provider<UserRemoteDataSource> remoteDataSourceProvider) {
    return new TravelPreferencesRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  /**
   * Builds the repository directly from a data source the caller already holds.
   */
  public static TravelPreferencesRepositoryImpl newInstance(
      UserRemoteDataSource remoteDataSource) {
    return new TravelPreferencesRepositoryImpl(remoteDataSource);
  }
}
