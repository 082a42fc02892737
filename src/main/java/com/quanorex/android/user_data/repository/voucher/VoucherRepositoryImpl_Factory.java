/*
 * Supplies VoucherRepositoryImpl objects to Dagger from one provider of VoucherDataSourceImpl.
 * create wraps the provider, and each get reads it and passes the value to newInstance, which
 * calls the repository constructor, so every get yields a new repository.
 */
package com.quanorex.android.user_data.repository.voucher;

import com.quanorex.android.user_data.datasource.voucher.VoucherDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherRepositoryImpl_Factory implements Factory<VoucherRepositoryImpl> {
  private final Provider<VoucherDataSourceImpl> voucherDataSourceImplProvider;

  private VoucherRepositoryImpl_Factory(
      Provider<VoucherDataSourceImpl> voucherDataSourceImplProvider) {
    this.voucherDataSourceImplProvider = voucherDataSourceImplProvider;
  }

  @Override
  public VoucherRepositoryImpl get() {
    return newInstance(voucherDataSourceImplProvider.get());
  }

  public static VoucherRepositoryImpl_Factory create(
      Provider<VoucherDataSourceImpl> voucherDataSourceImplProvider) {
    return new VoucherRepositoryImpl_Factory(voucherDataSourceImplProvider);
  }

  public static VoucherRepositoryImpl newInstance(VoucherDataSourceImpl voucherDataSource) {
    return new VoucherRepositoryImpl(voucherDataSource);
  }
}
