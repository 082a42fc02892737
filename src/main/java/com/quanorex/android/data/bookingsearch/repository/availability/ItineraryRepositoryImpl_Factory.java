/*
 * Creates an ItineraryRepositoryImpl from an ItineraryRemoteDataSource. create() wraps the
 * data-source provider, and each get() fetches a data source from it and passes it to newInstance,
 * which calls the constructor, so every get() yields a separate repository.
 */
package com.quanorex.android.data.bookingsearch.repository.availability;

import com.quanorex.android.data.bookingsearch.datasource.availability.ItineraryRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItineraryRepositoryImpl_Factory implements Factory<ItineraryRepositoryImpl> {
  private final Provider<ItineraryRemoteDataSource> remoteDataSourceProvider;

  private ItineraryRepositoryImpl_Factory(
      Provider<ItineraryRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ItineraryRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static ItineraryRepositoryImpl_Factory create(
      Provider<ItineraryRemoteDataSource> remoteDataSourceProvider) {
    return new ItineraryRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  /**
   * Skips the providers for callers that already hold a data source.
   */
  public static ItineraryRepositoryImpl newInstance(ItineraryRemoteDataSource remoteDataSource) {
    return new ItineraryRepositoryImpl(remoteDataSource);
  }
}
