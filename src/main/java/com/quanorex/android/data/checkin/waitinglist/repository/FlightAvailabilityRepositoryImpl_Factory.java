/*
 * Builds FlightAvailabilityRepositoryImpl objects for Dagger from a provider typed to the
 * FlightAvailabilityDataSource interface, so whichever implementation is bound to that interface
 * gets passed in. get resolves the provider, and newInstance constructs the repository.
 */
package com.quanorex.android.data.checkin.waitinglist.repository;

import com.quanorex.android.data.checkin.waitinglist.datasource.FlightAvailabilityDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightAvailabilityRepositoryImpl_Factory implements Factory<FlightAvailabilityRepositoryImpl> {
  private final Provider<FlightAvailabilityDataSource> remoteDataSourceProvider;

  private FlightAvailabilityRepositoryImpl_Factory(
      Provider<FlightAvailabilityDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public FlightAvailabilityRepositoryImpl get() {
    // The provider is resolved per call, so each get returns a distinct repository instance.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static FlightAvailabilityRepositoryImpl_Factory create(
      Provider<FlightAvailabilityDataSource> remoteDataSourceProvider) {
    return new FlightAvailabilityRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static FlightAvailabilityRepositoryImpl newInstance(FlightAvailabilityDataSource remoteDataSource) {
    return new FlightAvailabilityRepositoryImpl(remoteDataSource);
  }
}
