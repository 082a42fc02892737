/*
 * Builds PaymentDao instances from three providers: a callback splitter, a payment service and an
 * encoding utility. create stores the providers, and get pulls one value from each and passes them
 * to newInstance. newInstance simply calls the PaymentDao constructor.
 */
package com.quanorex.common.payment.common.net;

import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.core.services.ppm.PaymentService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentDao_Factory implements Factory<PaymentDao> {
  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private PaymentDao_Factory(Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<EncodingUtils> encodingUtilsProvider) {
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
  }

  @Override
  public PaymentDao get() {
    // Every call constructs a new PaymentDao and asks each provider again, so any reuse of one
    // instance must come from whatever wraps this factory.
    return newInstance(callbackSplitterProvider.get(), paymentServiceProvider.get(), encodingUtilsProvider.get());
  }

  public static PaymentDao_Factory create(Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<EncodingUtils> encodingUtilsProvider) {
    return new PaymentDao_Factory(callbackSplitterProvider, paymentServiceProvider, encodingUtilsProvider);
  }

  /**
   * Static, so a PaymentDao can be built from ready values without any providers.
   */
  public static PaymentDao newInstance(CallbackSplitter callbackSplitter,
      PaymentService paymentService, EncodingUtils encodingUtils) {
    return new PaymentDao(callbackSplitter, paymentService, encodingUtils);
  }
}
