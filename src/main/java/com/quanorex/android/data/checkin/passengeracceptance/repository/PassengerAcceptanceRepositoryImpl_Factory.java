/*
 * Supplies PassengerAcceptanceRepositoryImpl objects for Dagger from a single
 * PassengerAcceptanceRemoteDataSource provider. create wraps the provider, get resolves it on
 * demand, and newInstance constructs the repository from the result.
 */
package com.quanorex.android.data.checkin.passengeracceptance.repository;

import com.quanorex.android.data.checkin.passengeracceptance.datasource.PassengerAcceptanceRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengerAcceptanceRepositoryImpl_Factory implements Factory<PassengerAcceptanceRepositoryImpl> {
  private final Provider<PassengerAcceptanceRemoteDataSource> passengerAcceptanceRemoteDataSourceProvider;

  private PassengerAcceptanceRepositoryImpl_Factory(
      Provider<PassengerAcceptanceRemoteDataSource> passengerAcceptanceRemoteDataSourceProvider) {
    this.passengerAcceptanceRemoteDataSourceProvider = passengerAcceptanceRemoteDataSourceProvider;
  }

  @Override
  public PassengerAcceptanceRepositoryImpl get() {
    // The provider is resolved on each call rather than in the constructor, so every get yields a
    // new repository and the data source is not fetched until it is first needed.
    return newInstance(passengerAcceptanceRemoteDataSourceProvider.get());
  }

  public static PassengerAcceptanceRepositoryImpl_Factory create(
      Provider<PassengerAcceptanceRemoteDataSource> passengerAcceptanceRemoteDataSourceProvider) {
    return new PassengerAcceptanceRepositoryImpl_Factory(passengerAcceptanceRemoteDataSourceProvider);
  }

  public static PassengerAcceptanceRepositoryImpl newInstance(PassengerAcceptanceRemoteDataSource passengerAcceptanceRemoteDataSource) {
    return new PassengerAcceptanceRepositoryImpl(passengerAcceptanceRemoteDataSource);
  }
}
