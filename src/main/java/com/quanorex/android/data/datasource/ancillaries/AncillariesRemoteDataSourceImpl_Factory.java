/*
 * Builds AncillariesRemoteDataSourceImpl objects for Dagger from four dependencies: an ancillaries
 * service, a cloud ancillaries service, a general remote error handler and a payment error
 * handler. The constructor, or the equivalent static create, stores one Provider for each. Every
 * get call then draws one value from each provider and hands all four to newInstance, which calls
 * the data source constructor. Nothing is cached here, so whether the data source or its parts are
 * shared depends only on the providers passed in.
 */
package com.quanorex.android.data.datasource.ancillaries;

import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.data.datasource.payment.error.PaymentDataSourceErrorHandler;
import com.quanorex.android.data.services.ancillaries.AncillariesCloudService;
import com.quanorex.android.data.services.ancillaries.AncillariesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AncillariesRemoteDataSourceImpl_Factory implements Factory<AncillariesRemoteDataSourceImpl> {
  /**
   * Providers are stored rather than values, so each dependency is resolved again on every get
   * call.
   */
  private final Provider<AncillariesService> ancillariesServiceProvider;

  private final Provider<AncillariesCloudService> ancillariesCloudServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private final Provider<PaymentDataSourceErrorHandler> paymentDataSourceErrorHandlerProvider;

  public AncillariesRemoteDataSourceImpl_Factory(
      Provider<AncillariesService> ancillariesServiceProvider,
      Provider<AncillariesCloudService> ancillariesCloudServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider,
      Provider<PaymentDataSourceErrorHandler> paymentDataSourceErrorHandlerProvider) {
    this.ancillariesServiceProvider = ancillariesServiceProvider;
    this.ancillariesCloudServiceProvider = ancillariesCloudServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
    this.paymentDataSourceErrorHandlerProvider = paymentDataSourceErrorHandlerProvider;
  }

  @Override
  public AncillariesRemoteDataSourceImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order; if
    // one throws, the later ones are not called and no data source is built.
    return newInstance(ancillariesServiceProvider.get(), ancillariesCloudServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get(), paymentDataSourceErrorHandlerProvider.get());
  }

  public static AncillariesRemoteDataSourceImpl_Factory create(
      Provider<AncillariesService> ancillariesServiceProvider,
      Provider<AncillariesCloudService> ancillariesCloudServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider,
      Provider<PaymentDataSourceErrorHandler> paymentDataSourceErrorHandlerProvider) {
    return new AncillariesRemoteDataSourceImpl_Factory(ancillariesServiceProvider, ancillariesCloudServiceProvider, remoteDataSourceErrorHandlerProvider, paymentDataSourceErrorHandlerProvider);
  }

  /**
   * Builds the data source directly from ready values, for callers that have no providers.
   */
  public static AncillariesRemoteDataSourceImpl newInstance(
      AncillariesService ancillariesService, AncillariesCloudService ancillariesCloudService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler,
      PaymentDataSourceErrorHandler paymentDataSourceErrorHandler) {
    return new AncillariesRemoteDataSourceImpl(ancillariesService, ancillariesCloudService, remoteDataSourceErrorHandler, paymentDataSourceErrorHandler);
  }
}
