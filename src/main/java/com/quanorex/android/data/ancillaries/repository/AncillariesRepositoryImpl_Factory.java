/*
 * Builds AncillariesRepositoryImpl around one AncillariesRemoteDataSource. The dependency is
 * requested by its interface type, so the repository gets whichever implementation the graph binds
 * to it.
 */
package com.quanorex.android.data.ancillaries.repository;

import com.quanorex.android.data.ancillaries.datasource.AncillariesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AncillariesRepositoryImpl_Factory
    implements Factory<AncillariesRepositoryImpl> {
  private final Provider<AncillariesRemoteDataSource> remoteDataSourceProvider;

  private AncillariesRepositoryImpl_Factory(
      Provider<AncillariesRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AncillariesRepositoryImpl get() {
    // Creates a new repository on each call and fetches the data source from its provider each
    // time.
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
