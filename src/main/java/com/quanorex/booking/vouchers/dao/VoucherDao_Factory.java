/*
 * Dagger factory that builds a new VoucherDao from a VoucherFlexService and a CallbackSplitter
 * each time get is called. create wraps the two providers, while newInstance is the static path
 * that calls the constructor directly with values already in hand.
 */
package com.quanorex.booking.vouchers.dao;

import com.quanorex.core.utils.CallbackSplitter;
import com.quanorex.flightStatus.common.net.service.VoucherFlexService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherDao_Factory implements Factory<VoucherDao> {
  private final Provider<VoucherFlexService> voucherFlexServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private VoucherDao_Factory(Provider<VoucherFlexService> voucherFlexServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    this.voucherFlexServiceProvider = voucherFlexServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
  }

  @Override
  public VoucherDao get() {
    // Each call pulls from both providers, so whether the service and splitter are shared between
    // DAOs depends on how those providers are bound.
    return newInstance(voucherFlexServiceProvider.get(), callbackSplitterProvider.get());
  }

  public static VoucherDao_Factory create(
      Provider<VoucherFlexService> voucherFlexServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    return new VoucherDao_Factory(voucherFlexServiceProvider, callbackSplitterProvider);
  }

  public static VoucherDao newInstance(VoucherFlexService voucherFlexService,
      CallbackSplitter callbackSplitter) {
    return new VoucherDao(voucherFlexService, callbackSplitter);
  }
}
