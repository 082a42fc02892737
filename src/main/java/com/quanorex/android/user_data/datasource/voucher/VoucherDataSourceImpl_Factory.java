/*
 * Creates VoucherDataSourceImpl instances for Dagger from providers of the voucher service, the
 * flex voucher service and the remote error handler. create stores the three providers. get reads
 * them in constructor order and hands the values to newInstance.
 */
package com.quanorex.android.user_data.datasource.voucher;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.user_data.services.voucher.VoucherFlexService;
import com.quanorex.android.user_data.services.voucher.VoucherService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherDataSourceImpl_Factory implements Factory<VoucherDataSourceImpl> {
  private final Provider<VoucherService> voucherServiceProvider;

  /**
   * A separate binding from voucherServiceProvider because VoucherFlexService is its own type,
   * which the data source takes as its second argument.
   */
  private final Provider<VoucherFlexService> voucherFlexServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private VoucherDataSourceImpl_Factory(Provider<VoucherService> voucherServiceProvider,
      Provider<VoucherFlexService> voucherFlexServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.voucherServiceProvider = voucherServiceProvider;
    this.voucherFlexServiceProvider = voucherFlexServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public VoucherDataSourceImpl get() {
    // Each call builds a new data source, and the providers are read left to right, so a failure
    // in the voucher service provider stops the others from being queried.
    return newInstance(voucherServiceProvider.get(), voucherFlexServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static VoucherDataSourceImpl_Factory create(Provider<VoucherService> voucherServiceProvider,
      Provider<VoucherFlexService> voucherFlexServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new VoucherDataSourceImpl_Factory(voucherServiceProvider, voucherFlexServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static VoucherDataSourceImpl newInstance(VoucherService voucherService,
      VoucherFlexService voucherFlexService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new VoucherDataSourceImpl(voucherService, voucherFlexService, remoteDataSourceErrorHandler);
  }
}
