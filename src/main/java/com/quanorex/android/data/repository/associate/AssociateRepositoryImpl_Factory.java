/*
 * Builds AssociateRepositoryImpl objects for Dagger by handing an AssociateRemoteDataSource,
 * obtained from a Provider at request time, to the repository constructor. The static create and
 * newInstance methods give two entry points: one wraps a provider in a factory, and the other
 * skips providers and takes a ready data source.
 */
package com.quanorex.android.data.repository.associate;

import com.quanorex.android.data.datasource.associate.AssociateRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssociateRepositoryImpl_Factory implements Factory<AssociateRepositoryImpl> {
  private final Provider<AssociateRemoteDataSource> remoteDataSourceProvider;

  public AssociateRepositoryImpl_Factory(
      Provider<AssociateRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AssociateRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static AssociateRepositoryImpl_Factory create(
      Provider<AssociateRemoteDataSource> remoteDataSourceProvider) {
    return new AssociateRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static AssociateRepositoryImpl newInstance(
      AssociateRemoteDataSource remoteDataSource) {
    return new AssociateRepositoryImpl(remoteDataSource);
  }
}
