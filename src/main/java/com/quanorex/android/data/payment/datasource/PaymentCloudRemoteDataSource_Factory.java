/*
 * Builds PaymentCloudRemoteDataSource objects for Dagger from three dependencies: a
 * PaymentCloudService, an IssueOrderService from the payment_data package, and a
 * RemoteDataSourceErrorHandler. create only captures the providers. get resolves them and forwards
 * the values to newInstance, which runs the constructor. newInstance can also be called directly
 * when all three values are already at hand, bypassing the providers entirely.
 */
package com.quanorex.android.data.payment.datasource;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.payment.services.PaymentCloudService;
import com.quanorex.android.payment_data.services.IssueOrderService;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The provider fields are final and set once by the private constructor, so only create can build
 * a factory, and a factory always resolves the same three bindings.
 */
public final class PaymentCloudRemoteDataSource_Factory implements Factory<PaymentCloudRemoteDataSource> {
  private final Provider<PaymentCloudService> paymentCloudServiceProvider;

  private final Provider<IssueOrderService> issueOrderServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private PaymentCloudRemoteDataSource_Factory(
      Provider<PaymentCloudService> paymentCloudServiceProvider,
      Provider<IssueOrderService> issueOrderServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.paymentCloudServiceProvider = paymentCloudServiceProvider;
    this.issueOrderServiceProvider = issueOrderServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  /**
   * Resolves the service, order service and error handler in that order and returns a new data
   * source on each call; if any provider throws, no instance is created.
   */
  @Override
  public PaymentCloudRemoteDataSource get() {
    return newInstance(
        paymentCloudServiceProvider.get(), issueOrderServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static PaymentCloudRemoteDataSource_Factory create(
      Provider<PaymentCloudService> paymentCloudServiceProvider,
      Provider<IssueOrderService> issueOrderServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new PaymentCloudRemoteDataSource_Factory(paymentCloudServiceProvider, issueOrderServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static PaymentCloudRemoteDataSource newInstance(
      PaymentCloudService paymentCloudService, IssueOrderService issueOrderService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new PaymentCloudRemoteDataSource(paymentCloudService, issueOrderService, remoteDataSourceErrorHandler);
  }
}
