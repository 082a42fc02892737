/*
 * Supplies EndpointRepositoryImpl objects through Dagger's Factory interface from one provider of
 * the endpoints remote data source. Factories come only from create, since the constructor is
 * private. get resolves the data source, and newInstance performs the construction.
 */
package com.quanorex.android.data.repository.endpoint;

import com.quanorex.android.data.datasource.endpoints.EndpointsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EndpointRepositoryImpl_Factory implements Factory<EndpointRepositoryImpl> {
  /**
   * The fully qualified name points at the same EndpointsRemoteDataSource type that is imported
   * above.
   */
  private final Provider<com.quanorex.android.data.datasource.endpoints.EndpointsRemoteDataSource> dataSourceProvider;

  private EndpointRepositoryImpl_Factory(
      Provider<com.quanorex.android.data.datasource.endpoints.EndpointsRemoteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EndpointRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static EndpointRepositoryImpl_Factory create(
      Provider<com.quanorex.android.data.datasource.endpoints.EndpointsRemoteDataSource> dataSourceProvider) {
    return new EndpointRepositoryImpl_Factory(dataSourceProvider);
  }

  public static EndpointRepositoryImpl newInstance(EndpointsRemoteDataSource dataSource) {
    return new EndpointRepositoryImpl(dataSource);
  }
}
