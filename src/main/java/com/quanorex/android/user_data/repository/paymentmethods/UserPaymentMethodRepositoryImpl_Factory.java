/*
 * Builds UserPaymentMethodRepositoryImpl from two sources in different packages: a
 * UserPaymentMethodDataSourceImpl from user data and a PaymentRemoteDataSource from payment data.
 * create() stores both providers, and get() reads them each time it runs.
 */
package com.quanorex.android.user_data.repository.paymentmethods;

import com.quanorex.android.payment_data.datasource.PaymentRemoteDataSource;
import com.quanorex.android.user_data.datasource.paymentmethod.UserPaymentMethodDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserPaymentMethodRepositoryImpl_Factory implements Factory<UserPaymentMethodRepositoryImpl> {
  private final Provider<UserPaymentMethodDataSourceImpl> dataSourceProvider;

  /**
   * Declared as PaymentRemoteDataSource, so the repository receives whatever the component binds
   * to that type.
   */
  private final Provider<PaymentRemoteDataSource> paymentDataSourceProvider;

  private UserPaymentMethodRepositoryImpl_Factory(
      Provider<UserPaymentMethodDataSourceImpl> dataSourceProvider,
      Provider<PaymentRemoteDataSource> paymentDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  @Override
  public UserPaymentMethodRepositoryImpl get() {
    // The user data source is resolved before the payment data source, matching the constructor's
    // parameter order; each call returns a new repository.
    return new UserPaymentMethodRepositoryImpl(dataSourceProvider.get(), paymentDataSourceProvider.get());
  }

  public static UserPaymentMethodRepositoryImpl_Factory create(
      Provider<UserPaymentMethodDataSourceImpl> dataSourceProvider,
      Provider<PaymentRemoteDataSource> paymentDataSourceProvider) {
    return new UserPaymentMethodRepositoryImpl_Factory(dataSourceProvider, paymentDataSourceProvider);
  }

  /**
   * Builds the repository straight from both supplied sources, skipping the providers.
   */
  public static UserPaymentMethodRepositoryImpl newInstance(
      UserPaymentMethodDataSourceImpl dataSource, PaymentRemoteDataSource paymentDataSource) {
    return new UserPaymentMethodRepositoryImpl(dataSource, paymentDataSource);
  }
}
