/*
 * Creates VipLoungesDataSource objects for Dagger from a VipLoungesService and a
 * VipLoungesDataSourceErrorHandler. The error handler here is a lounge-specific type rather than
 * the RemoteDataSourceErrorHandler type that the invoice and refund data sources take. create
 * stores both providers. get resolves them only when a data source is requested and passes the
 * results straight into newInstance, and so to the data source constructor.
 */
package com.quanorex.android.data.mmb.viplounges.datasource;

import com.quanorex.android.data.mmb.viplounges.datasource.error.VipLoungesDataSourceErrorHandler;
import com.quanorex.android.data.mmb.viplounges.service.VipLoungesService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VipLoungesDataSource_Factory implements Factory<VipLoungesDataSource> {
  private final Provider<VipLoungesService> vipLoungesServiceProvider;

  private final Provider<VipLoungesDataSourceErrorHandler> vipLoungesDataSourceErrorHandlerProvider;

  private VipLoungesDataSource_Factory(Provider<VipLoungesService> vipLoungesServiceProvider,
      Provider<VipLoungesDataSourceErrorHandler> vipLoungesDataSourceErrorHandlerProvider) {
    this.vipLoungesServiceProvider = vipLoungesServiceProvider;
    this.vipLoungesDataSourceErrorHandlerProvider = vipLoungesDataSourceErrorHandlerProvider;
  }

  /**
   * Returns a separate data source on each call, resolving the service before the error handler.
   */
  @Override
  public VipLoungesDataSource get() {
    return newInstance(vipLoungesServiceProvider.get(), vipLoungesDataSourceErrorHandlerProvider.get());
  }

  public static VipLoungesDataSource_Factory create(
      Provider<VipLoungesService> vipLoungesServiceProvider,
      Provider<VipLoungesDataSourceErrorHandler> vipLoungesDataSourceErrorHandlerProvider) {
    return new VipLoungesDataSource_Factory(vipLoungesServiceProvider, vipLoungesDataSourceErrorHandlerProvider);
  }

  public static VipLoungesDataSource newInstance(VipLoungesService vipLoungesService,
      VipLoungesDataSourceErrorHandler vipLoungesDataSourceErrorHandler) {
    return new VipLoungesDataSource(vipLoungesService, vipLoungesDataSourceErrorHandler);
  }
}
