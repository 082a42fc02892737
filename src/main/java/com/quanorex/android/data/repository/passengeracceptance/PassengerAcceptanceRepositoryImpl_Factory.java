/*
 * Provides PassengerAcceptanceRepositoryImpl objects to Dagger, each built around a
 * PassengerAcceptanceRemoteDataSource that the stored Provider returns when get() is invoked.
 * Construction itself lives in newInstance, so get() and any direct caller build the repository
 * the same way.
 */
package com.quanorex.android.data.repository.passengeracceptance;

import com.quanorex.android.data.datasource.passengerAcceptance.PassengerAcceptanceRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassengerAcceptanceRepositoryImpl_Factory implements Factory<PassengerAcceptanceRepositoryImpl> {
  private final Provider<PassengerAcceptanceRemoteDataSource> passengerAcceptanceRemoteDataSourceProvider;

  public PassengerAcceptanceRepositoryImpl_Factory(
      Provider<PassengerAcceptanceRemoteDataSource> passengerAcceptanceRemoteDataSourceProvider) {
    this.passengerAcceptanceRemoteDataSourceProvider = passengerAcceptanceRemoteDataSourceProvider;
  }

  @Override
  public PassengerAcceptanceRepositoryImpl get() {
    // No instance is cached: every call resolves the provider again and constructs a fresh
    // repository.
    return newInstance(passengerAcceptanceRemoteDataSourceProvider.get());
  }

  // Only wraps the provider, and nothing is resolved until get() is called on the returned
  // factory.
  public static PassengerAcceptanceRepositoryImpl_Factory create(
      Provider<PassengerAcceptanceRemoteDataSource> passengerAcceptanceRemoteDataSourceProvider) {
    return new PassengerAcceptanceRepositoryImpl_Factory(passengerAcceptanceRemoteDataSourceProvider);
  }

  public static PassengerAcceptanceRepositoryImpl newInstance(
      PassengerAcceptanceRemoteDataSource passengerAcceptanceRemoteDataSource) {
    return new PassengerAcceptanceRepositoryImpl(passengerAcceptanceRemoteDataSource);
  }
}
