/*
 * Builds PaymentRepositoryImpl objects for Dagger. get asks the held provider for a
 * PaymentRemoteDataSource and passes it to newInstance, which calls the repository constructor.
 * The constructor is private, so create is the way to obtain a factory.
 */
package com.quanorex.android.payment_data.repository;

import com.quanorex.android.payment_data.datasource.PaymentRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<PaymentRemoteDataSource> paymentDataSourceProvider;

  private PaymentRepositoryImpl_Factory(
      Provider<PaymentRemoteDataSource> paymentDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Each call asks the provider again and constructs a new repository, so any sharing of the
    // data source comes from how that provider is scoped.
    return newInstance(paymentDataSourceProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(
      Provider<PaymentRemoteDataSource> paymentDataSourceProvider) {
    return new PaymentRepositoryImpl_Factory(paymentDataSourceProvider);
  }

  public static PaymentRepositoryImpl newInstance(PaymentRemoteDataSource paymentDataSource) {
    return new PaymentRepositoryImpl(paymentDataSource);
  }
}
