/*
 * Supplies file repository instances through Dagger's Factory interface from one FileDataSource
 * provider. create stores the provider, and every get reads it and passes the result to
 * newInstance, which holds the only constructor call.
 */
package com.quanorex.android.data.repository.file;

import com.quanorex.android.data.datasource.file.FileDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IberiaFileRepository_Factory implements Factory<IberiaFileRepository> {
  private final Provider<FileDataSource> fileDataSourceProvider;

  private IberiaFileRepository_Factory(Provider<FileDataSource> fileDataSourceProvider) {
    this.fileDataSourceProvider = fileDataSourceProvider;
  }

  @Override
  public IberiaFileRepository get() {
    return newInstance(fileDataSourceProvider.get());
  }

  public static IberiaFileRepository_Factory create(
      Provider<FileDataSource> fileDataSourceProvider) {
    return new IberiaFileRepository_Factory(fileDataSourceProvider);
  }

  /**
   * Callers that already hold a data source can use newInstance directly, bypassing the provider.
   */
  public static IberiaFileRepository newInstance(FileDataSource fileDataSource) {
    return new IberiaFileRepository(fileDataSource);
  }
}
