/*
 * Builds PaymentCloudRepositoryImpl objects for Dagger from two remote data sources: a
 * PaymentCloudRemoteDataSource and a PaymentRemoteDataSource from the payment_data package. create
 * stores both providers. get resolves them and passes the values to newInstance, which calls the
 * constructor in the same parameter order.
 */
package com.quanorex.android.data.payment.repository;

import com.quanorex.android.data.payment.datasource.PaymentCloudRemoteDataSource;
import com.quanorex.android.payment_data.datasource.PaymentRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentCloudRepositoryImpl_Factory implements Factory<PaymentCloudRepositoryImpl> {
  private final Provider<PaymentCloudRemoteDataSource> paymentDataSourceProvider;

  /**
   * Supplies the second constructor argument; its type differs from the first source, so the two
   * cannot be passed in the wrong order.
   */
  private final Provider<PaymentRemoteDataSource> iberiaPayDataSourceProvider;

  private PaymentCloudRepositoryImpl_Factory(
      Provider<PaymentCloudRemoteDataSource> paymentDataSourceProvider,
      Provider<PaymentRemoteDataSource> iberiaPayDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.iberiaPayDataSourceProvider = iberiaPayDataSourceProvider;
  }

  /**
   * Resolves the cloud source before the other source and returns a new repository on every call.
   */
  @Override
  public PaymentCloudRepositoryImpl get() {
    return newInstance(paymentDataSourceProvider.get(), iberiaPayDataSourceProvider.get());
  }

  public static PaymentCloudRepositoryImpl_Factory create(
      Provider<PaymentCloudRemoteDataSource> paymentDataSourceProvider,
      Provider<PaymentRemoteDataSource> iberiaPayDataSourceProvider) {
    return new PaymentCloudRepositoryImpl_Factory(paymentDataSourceProvider, iberiaPayDataSourceProvider);
  }

  public static PaymentCloudRepositoryImpl newInstance(
      PaymentCloudRemoteDataSource paymentDataSource,
      PaymentRemoteDataSource iberiaPayDataSource) {
    return new PaymentCloudRepositoryImpl(paymentDataSource, iberiaPayDataSource);
  }
}
