/*
 * Produces FlightAvailabilityRepositoryImpl objects for Dagger, each built around a
 * FlightAvailabilityDataSource fetched from the stored Provider when get() is called.
 */
package com.quanorex.android.data.repository.availability;

import com.quanorex.android.data.datasource.availability.FlightAvailabilityDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlightAvailabilityRepositoryImpl_Factory implements Factory<FlightAvailabilityRepositoryImpl> {
  // Kept unresolved, so the factory itself holds no data source; get() asks this provider for one
  // on every call.
  private final Provider<FlightAvailabilityDataSource> remoteDataSourceProvider;

  public FlightAvailabilityRepositoryImpl_Factory(
      Provider<FlightAvailabilityDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public FlightAvailabilityRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static FlightAvailabilityRepositoryImpl_Factory create(
      Provider<FlightAvailabilityDataSource> remoteDataSourceProvider) {
    return new FlightAvailabilityRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  // Lets callers that already hold a data source build the repository directly, without any
  // Provider.
  public static FlightAvailabilityRepositoryImpl newInstance(
      FlightAvailabilityDataSource remoteDataSource) {
    return new FlightAvailabilityRepositoryImpl(remoteDataSource);
  }
}
