/*
 * Builds BookingDao objects for Dagger from five services: availability, order management, a
 * CallbackSplitter, seat maps and passenger records. create wraps one provider per service in a
 * factory, and each get() asks every provider afresh before handing the values to newInstance,
 * which calls the constructor. Nothing is cached here, so whether two BookingDao objects share a
 * service depends on how each provider is scoped.
 */
package com.quanorex.booking.common.net;

import com.quanorex.checkin.net.services.PassengerRecordService;
import com.quanorex.core.services.avm.AvailabilityService;
import com.quanorex.core.services.cism.SeatMapService;
import com.quanorex.core.services.orm.OrderManagementService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingDao_Factory implements Factory<BookingDao> {
  /**
   * Holds a provider rather than a service, so get() may receive a new AvailabilityService on each
   * call if the provider is unscoped.
   */
  private final Provider<AvailabilityService> availabilityServiceProvider;

  private final Provider<OrderManagementService> orderManagementServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<SeatMapService> seatMapServiceProvider;

  private final Provider<PassengerRecordService> passengerRecordServiceProvider;

  /**
   * Private, so instances come only through create; the providers are stored as given, without
   * null checks.
   */
  private BookingDao_Factory(Provider<AvailabilityService> availabilityServiceProvider,
      Provider<OrderManagementService> orderManagementServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<SeatMapService> seatMapServiceProvider,
      Provider<PassengerRecordService> passengerRecordServiceProvider) {
    this.availabilityServiceProvider = availabilityServiceProvider;
    this.orderManagementServiceProvider = orderManagementServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.seatMapServiceProvider = seatMapServiceProvider;
    this.passengerRecordServiceProvider = passengerRecordServiceProvider;
  }

  @Override
  public BookingDao get() {
    // Providers are called in constructor order, availability first and passenger records last; if
    // any provider throws, no BookingDao is built.
    return newInstance(availabilityServiceProvider.get(), orderManagementServiceProvider.get(), callbackSplitterProvider.get(), seatMapServiceProvider.get(), passengerRecordServiceProvider.get());
  }

  public static BookingDao_Factory create(
      Provider<AvailabilityService> availabilityServiceProvider,
      Provider<OrderManagementService> orderManagementServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<SeatMapService> seatMapServiceProvider,
      Provider<PassengerRecordService> passengerRecordServiceProvider) {
    return new BookingDao_Factory(availabilityServiceProvider, orderManagementServiceProvider, callbackSplitterProvider, seatMapServiceProvider, passengerRecordServiceProvider);
  }

  /**
   * Builds a BookingDao from values the caller already holds, without going through providers.
   */
  public static BookingDao newInstance(AvailabilityService availabilityService,
      OrderManagementService orderManagementService, CallbackSplitter callbackSplitter,
      SeatMapService seatMapService, PassengerRecordService passengerRecordService) {
    return new BookingDao(availabilityService, orderManagementService, callbackSplitter, seatMapService, passengerRecordService);
  }
}
