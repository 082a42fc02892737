/*
 * Supplies AncillariesRepositoryImpl objects through Dagger's Factory interface, building each one
 * from an AncillariesRemoteDataSource taken from a held Provider. The provider is read only inside
 * get(), so the data source is not resolved until a repository is requested.
 */
package com.quanorex.android.data.repository.ancillaries;

import com.quanorex.android.data.datasource.ancillaries.AncillariesRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AncillariesRepositoryImpl_Factory implements Factory<AncillariesRepositoryImpl> {
  private final Provider<AncillariesRemoteDataSource> remoteDataSourceProvider;

  public AncillariesRepositoryImpl_Factory(
      Provider<AncillariesRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AncillariesRepositoryImpl get() {
    // Each call constructs a new repository, and nothing here caches the result.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static AncillariesRepositoryImpl_Factory create(
      Provider<AncillariesRemoteDataSource> remoteDataSourceProvider) {
    return new AncillariesRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static AncillariesRepositoryImpl newInstance(
      AncillariesRemoteDataSource remoteDataSource) {
    return new AncillariesRepositoryImpl(remoteDataSource);
  }
}
