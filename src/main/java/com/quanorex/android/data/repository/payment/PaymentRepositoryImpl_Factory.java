/*
 * Builds PaymentRepositoryImpl objects for Dagger from three providers of remote data sources:
 * payment, user and ancillaries. The constructor only stores the providers, and each get() call
 * pulls one value from every provider and hands them to newInstance, which calls the repository
 * constructor. create is a static way to build the factory itself from the same three providers.
 */
package com.quanorex.android.data.repository.payment;

import com.quanorex.android.data.datasource.ancillaries.AncillariesRemoteDataSource;
import com.quanorex.android.data.datasource.payment.PaymentRemoteDataSource;
import com.quanorex.android.data.datasource.user.UserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  /**
   * Held unchanged for the factory's lifetime; none of the three providers is asked for a value
   * until get() runs.
   */
  private final Provider<PaymentRemoteDataSource> paymentDataSourceProvider;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<AncillariesRemoteDataSource> ancillariesRemoteDataSourceProvider;

  public PaymentRepositoryImpl_Factory(
      Provider<PaymentRemoteDataSource> paymentDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<AncillariesRemoteDataSource> ancillariesRemoteDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.ancillariesRemoteDataSourceProvider = ancillariesRemoteDataSourceProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in payment, user,
    // ancillaries order, and every call yields a new repository object.
    return newInstance(paymentDataSourceProvider.get(), userRemoteDataSourceProvider.get(), ancillariesRemoteDataSourceProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(
      Provider<PaymentRemoteDataSource> paymentDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<AncillariesRemoteDataSource> ancillariesRemoteDataSourceProvider) {
    return new PaymentRepositoryImpl_Factory(paymentDataSourceProvider, userRemoteDataSourceProvider, ancillariesRemoteDataSourceProvider);
  }

  /**
   * Lets callers that already hold the three data sources build a repository without going through
   * providers.
   */
  public static PaymentRepositoryImpl newInstance(PaymentRemoteDataSource paymentDataSource,
      UserRemoteDataSource userRemoteDataSource,
      AncillariesRemoteDataSource ancillariesRemoteDataSource) {
    return new PaymentRepositoryImpl(paymentDataSource, userRemoteDataSource, ancillariesRemoteDataSource);
  }
}
