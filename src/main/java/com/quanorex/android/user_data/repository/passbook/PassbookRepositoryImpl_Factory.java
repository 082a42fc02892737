/*
 * Supplies PassbookRepositoryImpl instances, each built around a PassbookDownloadDataSourceImpl
 * obtained from the stored provider.
 */
package com.quanorex.android.user_data.repository.passbook;

import com.quanorex.android.user_data.datasource.passbook.PassbookDownloadDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassbookRepositoryImpl_Factory implements Factory<PassbookRepositoryImpl> {
  private final Provider<PassbookDownloadDataSourceImpl> dataSourceProvider;

  private PassbookRepositoryImpl_Factory(
      Provider<PassbookDownloadDataSourceImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PassbookRepositoryImpl get() {
    // Resolving the data source here instead of in the constructor delays getting it until a
    // repository is requested; every call builds a new repository.
    return new PassbookRepositoryImpl(dataSourceProvider.get());
  }

  public static PassbookRepositoryImpl_Factory create(
      Provider<PassbookDownloadDataSourceImpl> dataSourceProvider) {
    return new PassbookRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * For callers that already own a data source; no provider is involved.
   */
  public static PassbookRepositoryImpl newInstance(PassbookDownloadDataSourceImpl dataSource) {
    return new PassbookRepositoryImpl(dataSource);
  }
}
