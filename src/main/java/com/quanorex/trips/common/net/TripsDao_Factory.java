/*
 * Builds TripsDao objects for Dagger. The factory keeps one provider per constructor argument.
 * Each get() asks both providers for a value and passes the two values, splitter first, to
 * newInstance, which calls the TripsDao constructor.
 */
package com.quanorex.trips.common.net;

import com.quanorex.core.services.orm.OrderManagementService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TripsDao_Factory implements Factory<TripsDao> {
  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<OrderManagementService> orderManagementServiceProvider;

  private TripsDao_Factory(Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<OrderManagementService> orderManagementServiceProvider) {
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.orderManagementServiceProvider = orderManagementServiceProvider;
  }

  @Override
  public TripsDao get() {
    // Both providers are read on every call, so whether the dependencies are shared depends on how
    // they are bound. The TripsDao itself is always constructed anew.
    return newInstance(callbackSplitterProvider.get(), orderManagementServiceProvider.get());
  }

  public static TripsDao_Factory create(Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<OrderManagementService> orderManagementServiceProvider) {
    return new TripsDao_Factory(callbackSplitterProvider, orderManagementServiceProvider);
  }

  public static TripsDao newInstance(CallbackSplitter callbackSplitter,
      OrderManagementService orderManagementService) {
    return new TripsDao(callbackSplitter, orderManagementService);
  }
}
