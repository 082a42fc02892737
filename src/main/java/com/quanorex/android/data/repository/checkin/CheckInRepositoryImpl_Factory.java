/*
 * Hands out CheckInRepositoryImpl objects to Dagger, each constructed with a
 * CheckInRemoteDataSource that the stored Provider supplies at the moment get() runs.
 */
package com.quanorex.android.data.repository.checkin;

import com.quanorex.android.data.datasource.checkin.CheckInRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInRepositoryImpl_Factory implements Factory<CheckInRepositoryImpl> {
  private final Provider<CheckInRemoteDataSource> checkInRemoteDataSourceProvider;

  public CheckInRepositoryImpl_Factory(
      Provider<CheckInRemoteDataSource> checkInRemoteDataSourceProvider) {
    this.checkInRemoteDataSourceProvider = checkInRemoteDataSourceProvider;
  }

  @Override
  public CheckInRepositoryImpl get() {
    // A new repository is built on every call, so any sharing of one instance has to come from how
    // this factory is wired, not from this code.
    return newInstance(checkInRemoteDataSourceProvider.get());
  }

  public static CheckInRepositoryImpl_Factory create(
      Provider<CheckInRemoteDataSource> checkInRemoteDataSourceProvider) {
    return new CheckInRepositoryImpl_Factory(checkInRemoteDataSourceProvider);
  }

  public static CheckInRepositoryImpl newInstance(
      CheckInRemoteDataSource checkInRemoteDataSource) {
    return new CheckInRepositoryImpl(checkInRemoteDataSource);
  }
}
