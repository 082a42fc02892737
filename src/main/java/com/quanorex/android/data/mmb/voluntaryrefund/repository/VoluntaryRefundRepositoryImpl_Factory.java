/*
 * Builds VoluntaryRefundRepositoryImpl objects for Dagger from a refund data source and a refund
 * repository error handler. The invoice and lounge repositories take only their data source, but
 * this repository also receives an error handler at construction. create captures both providers.
 * On each request, get resolves the data source and then the handler, and newInstance passes them
 * to the repository constructor in that order.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.repository;

import com.quanorex.android.data.mmb.voluntaryrefund.datasource.VoluntaryRefundDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoluntaryRefundRepositoryImpl_Factory implements Factory<VoluntaryRefundRepositoryImpl> {
  private final Provider<VoluntaryRefundDataSource> voluntaryRefundDataSourceProvider;

  private final Provider<VoluntaryRefundRepositoryErrorHandler> voluntaryRefundRepositoryErrorHandlerProvider;

  private VoluntaryRefundRepositoryImpl_Factory(
      Provider<VoluntaryRefundDataSource> voluntaryRefundDataSourceProvider,
      Provider<VoluntaryRefundRepositoryErrorHandler> voluntaryRefundRepositoryErrorHandlerProvider) {
    this.voluntaryRefundDataSourceProvider = voluntaryRefundDataSourceProvider;
    this.voluntaryRefundRepositoryErrorHandlerProvider = voluntaryRefundRepositoryErrorHandlerProvider;
  }

  /**
   * Each call yields a new repository. Whether the data source and handler it receives are new as
   * well depends on the providers passed to create.
   */
  @Override
  public VoluntaryRefundRepositoryImpl get() {
    return newInstance(voluntaryRefundDataSourceProvider.get(), voluntaryRefundRepositoryErrorHandlerProvider.get());
  }

  public static VoluntaryRefundRepositoryImpl_Factory create(
      Provider<VoluntaryRefundDataSource> voluntaryRefundDataSourceProvider,
      Provider<VoluntaryRefundRepositoryErrorHandler> voluntaryRefundRepositoryErrorHandlerProvider) {
    return new VoluntaryRefundRepositoryImpl_Factory(voluntaryRefundDataSourceProvider, voluntaryRefundRepositoryErrorHandlerProvider);
  }

  public static VoluntaryRefundRepositoryImpl newInstance(
      VoluntaryRefundDataSource voluntaryRefundDataSource,
      VoluntaryRefundRepositoryErrorHandler voluntaryRefundRepositoryErrorHandler) {
    return new VoluntaryRefundRepositoryImpl(voluntaryRefundDataSource, voluntaryRefundRepositoryErrorHandler);
  }
}
