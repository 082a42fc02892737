/*
 * Supplies repository instances through Dagger's Factory interface, built from one provider of the
 * pass remote data source. create holds the only call to the private constructor. get resolves the
 * data source on each call and passes it to newInstance.
 */
package com.quanorex.android.data.repository.customer;

import com.quanorex.android.data.datasource.customer.IberiaPassRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IberiaPassRepositoryImpl_Factory implements Factory<IberiaPassRepositoryImpl> {
  private final Provider<IberiaPassRemoteDataSource> iberiaPassRemoteDataSourceProvider;

  private IberiaPassRepositoryImpl_Factory(
      Provider<IberiaPassRemoteDataSource> iberiaPassRemoteDataSourceProvider) {
    this.iberiaPassRemoteDataSourceProvider = iberiaPassRemoteDataSourceProvider;
  }

  @Override
  public IberiaPassRepositoryImpl get() {
    // Nothing is cached: every call builds a separate repository from whatever the provider
    // returns at that moment.
    return newInstance(iberiaPassRemoteDataSourceProvider.get());
  }

  public static IberiaPassRepositoryImpl_Factory create(
      Provider<IberiaPassRemoteDataSource> iberiaPassRemoteDataSourceProvider) {
    return new IberiaPassRepositoryImpl_Factory(iberiaPassRemoteDataSourceProvider);
  }

  public static IberiaPassRepositoryImpl newInstance(
      IberiaPassRemoteDataSource iberiaPassRemoteDataSource) {
    return new IberiaPassRepositoryImpl(iberiaPassRemoteDataSource);
  }
}
