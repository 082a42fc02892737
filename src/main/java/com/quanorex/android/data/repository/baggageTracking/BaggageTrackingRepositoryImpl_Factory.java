/*
 * Supplies BaggageTrackingRepositoryImpl objects through Dagger's Factory interface from a single
 * provider of the baggage-tracking remote data source. The constructor is private, so create is
 * the only way in. get draws the data source from the stored provider and passes it to
 * newInstance.
 */
package com.quanorex.android.data.repository.baggageTracking;

import com.quanorex.android.data.datasource.baggageTracking.BaggageTrackingRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BaggageTrackingRepositoryImpl_Factory implements Factory<BaggageTrackingRepositoryImpl> {
  private final Provider<BaggageTrackingRemoteDataSource> baggageTrackingRemoteDataSourceProvider;

  private BaggageTrackingRepositoryImpl_Factory(
      Provider<BaggageTrackingRemoteDataSource> baggageTrackingRemoteDataSourceProvider) {
    this.baggageTrackingRemoteDataSourceProvider = baggageTrackingRemoteDataSourceProvider;
  }

  @Override
  public BaggageTrackingRepositoryImpl get() {
    // No result is cached here: each call reads the provider anew and constructs a separate
    // repository.
    return newInstance(baggageTrackingRemoteDataSourceProvider.get());
  }

  public static BaggageTrackingRepositoryImpl_Factory create(
      Provider<BaggageTrackingRemoteDataSource> baggageTrackingRemoteDataSourceProvider) {
    return new BaggageTrackingRepositoryImpl_Factory(baggageTrackingRemoteDataSourceProvider);
  }

  public static BaggageTrackingRepositoryImpl newInstance(
      BaggageTrackingRemoteDataSource baggageTrackingRemoteDataSource) {
    return new BaggageTrackingRepositoryImpl(baggageTrackingRemoteDataSource);
  }
}
