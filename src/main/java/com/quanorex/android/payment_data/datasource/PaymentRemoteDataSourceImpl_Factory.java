/*
 * Creates PaymentRemoteDataSourceImpl objects for Dagger from six providers: the payment,
 * issue-order, Iberia-pay and ancillaries-pay services, plus a payment-specific error handler and
 * a general remote error handler. create captures the providers once through the private
 * constructor. Each get call resolves all six and hands them to newInstance, which invokes the
 * data source constructor. No instance is kept here, so every get returns a new data source.
 */
package com.quanorex.android.payment_data.datasource;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceErrorHandler;
import com.quanorex.android.payment_data.services.AncillariesPayService;
import com.quanorex.android.payment_data.services.IberiaPayService;
import com.quanorex.android.payment_data.services.IssueOrderService;
import com.quanorex.android.payment_data.services.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentRemoteDataSourceImpl_Factory implements Factory<PaymentRemoteDataSourceImpl> {
  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<IssueOrderService> issueOrderServiceProvider;

  private final Provider<IberiaPayService> iberiaPayServiceProvider;

  /**
   * The data source receives two separate error handlers, this payment-specific one and the
   * general remote one below, and they are distinct types.
   */
  private final Provider<PaymentDataSourceErrorHandler> paymentDataSourceErrorHandlerProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  /**
   * This service provider is declared last and stays last in every parameter list, after the two
   * error handlers, not grouped with the other services.
   */
  private final Provider<AncillariesPayService> ancillariesPayServiceProvider;

  private PaymentRemoteDataSourceImpl_Factory(Provider<PaymentService> paymentServiceProvider,
      Provider<IssueOrderService> issueOrderServiceProvider,
      Provider<IberiaPayService> iberiaPayServiceProvider,
      Provider<PaymentDataSourceErrorHandler> paymentDataSourceErrorHandlerProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider,
      Provider<AncillariesPayService> ancillariesPayServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.issueOrderServiceProvider = issueOrderServiceProvider;
    this.iberiaPayServiceProvider = iberiaPayServiceProvider;
    this.paymentDataSourceErrorHandlerProvider = paymentDataSourceErrorHandlerProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
    this.ancillariesPayServiceProvider = ancillariesPayServiceProvider;
  }

  @Override
  public PaymentRemoteDataSourceImpl get() {
    // Providers are resolved in constructor parameter order on every call; if one throws, the
    // later ones are not asked and no data source is built.
    return newInstance(paymentServiceProvider.get(), issueOrderServiceProvider.get(), iberiaPayServiceProvider.get(), paymentDataSourceErrorHandlerProvider.get(), remoteDataSourceErrorHandlerProvider.get(), ancillariesPayServiceProvider.get());
  }

  public static PaymentRemoteDataSourceImpl_Factory create(
      Provider<PaymentService> paymentServiceProvider,
      Provider<IssueOrderService> issueOrderServiceProvider,
      Provider<IberiaPayService> iberiaPayServiceProvider,
      Provider<PaymentDataSourceErrorHandler> paymentDataSourceErrorHandlerProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider,
      Provider<AncillariesPayService> ancillariesPayServiceProvider) {
    // Every provider type is distinct, so the compiler rejects a swapped argument; the order must
    // still match the private constructor.
    return new PaymentRemoteDataSourceImpl_Factory(paymentServiceProvider, issueOrderServiceProvider, iberiaPayServiceProvider, paymentDataSourceErrorHandlerProvider, remoteDataSourceErrorHandlerProvider, ancillariesPayServiceProvider);
  }

  public static PaymentRemoteDataSourceImpl newInstance(PaymentService paymentService,
      IssueOrderService issueOrderService, IberiaPayService iberiaPayService,
      PaymentDataSourceErrorHandler paymentDataSourceErrorHandler,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler,
      AncillariesPayService ancillariesPayService) {
    // The parameter list mirrors PaymentRemoteDataSourceImpl's constructor exactly; adding or
    // removing a dependency means changing the field, the private constructor, create, get and
    // this method together.
    return new PaymentRemoteDataSourceImpl(paymentService, issueOrderService, iberiaPayService, paymentDataSourceErrorHandler, remoteDataSourceErrorHandler, ancillariesPayService);
  }
}
