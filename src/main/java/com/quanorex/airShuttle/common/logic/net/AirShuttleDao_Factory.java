/*
 * Supplies AirShuttleDao objects to Dagger: create stores one provider each for the availability
 * service, the order management service and the callback splitter, and every get call asks all
 * three providers for a value and passes them to the constructor through newInstance. This class
 * keeps no DAO itself, so whether two get calls share the same services depends on how those
 * providers are scoped.
 */
package com.quanorex.airShuttle.common.logic.net;

import com.quanorex.core.services.avm.AvailabilityService;
import com.quanorex.core.services.orm.OrderManagementService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleDao_Factory implements Factory<AirShuttleDao> {
  private final Provider<AvailabilityService> availabilityServiceProvider;

  private final Provider<OrderManagementService> orderManagementServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private AirShuttleDao_Factory(Provider<AvailabilityService> availabilityServiceProvider,
      Provider<OrderManagementService> orderManagementServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    this.availabilityServiceProvider = availabilityServiceProvider;
    this.orderManagementServiceProvider = orderManagementServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
  }

  @Override
  public AirShuttleDao get() {
    return newInstance(availabilityServiceProvider.get(), orderManagementServiceProvider.get(), callbackSplitterProvider.get());
  }

  /**
   * Only stores the three providers and calls none of them, so no service is resolved until get
   * runs.
   */
  public static AirShuttleDao_Factory create(
      Provider<AvailabilityService> availabilityServiceProvider,
      Provider<OrderManagementService> orderManagementServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    return new AirShuttleDao_Factory(availabilityServiceProvider, orderManagementServiceProvider, callbackSplitterProvider);
  }

  /**
   * Builds the DAO straight from values the caller already holds, bypassing the providers, in the
   * same argument order get uses.
   */
  public static AirShuttleDao newInstance(AvailabilityService availabilityService,
      OrderManagementService orderManagementService, CallbackSplitter callbackSplitter) {
    return new AirShuttleDao(availabilityService, orderManagementService, callbackSplitter);
  }
}
