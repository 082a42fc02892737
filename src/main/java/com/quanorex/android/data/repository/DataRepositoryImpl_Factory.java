/*
 * Builds DataRepositoryImpl objects for Dagger. create wraps a DataRemoteService provider, get
 * resolves it, and newInstance passes the service to the constructor.
 */
package com.quanorex.android.data.repository;

import com.quanorex.android.data.datasource.data.DataRemoteService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataRepositoryImpl_Factory implements Factory<DataRepositoryImpl> {
  private final Provider<DataRemoteService> dataRemoteServiceProvider;

  private DataRepositoryImpl_Factory(Provider<DataRemoteService> dataRemoteServiceProvider) {
    this.dataRemoteServiceProvider = dataRemoteServiceProvider;
  }

  /**
   * The service is fetched from the provider on each call, so every repository gets whatever that
   * provider returns at that moment.
   */
  @Override
  public DataRepositoryImpl get() {
    return newInstance(dataRemoteServiceProvider.get());
  }

  public static DataRepositoryImpl_Factory create(
      Provider<DataRemoteService> dataRemoteServiceProvider) {
    return new DataRepositoryImpl_Factory(dataRemoteServiceProvider);
  }

  public static DataRepositoryImpl newInstance(DataRemoteService dataRemoteService) {
    return new DataRepositoryImpl(dataRemoteService);
  }
}
