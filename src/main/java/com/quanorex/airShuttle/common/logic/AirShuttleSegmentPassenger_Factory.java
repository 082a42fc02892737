/*
 * Builds AirShuttleSegmentPassenger objects for Dagger from nine providers: an id, a seat, a
 * check-in status, two tickets and four flags. get resolves every provider and forwards the values
 * to newInstance, which calls the passenger constructor in the same order. create is the only way
 * to obtain the factory.
 */
package com.quanorex.airShuttle.common.logic;

import com.quanorex.checkin.models.CheckinTicket;
import com.quanorex.checkin.models.Seat;
import com.quanorex.checkin.models.SegmentPassengerCheckinStatus;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleSegmentPassenger_Factory
    implements Factory<AirShuttleSegmentPassenger> {
  private final Provider<String> idProvider;

  private final Provider<Seat> seatProvider;

  private final Provider<SegmentPassengerCheckinStatus> statusProvider;

  private final Provider<CheckinTicket> ticketProvider;

  /**
   * Has the same type as ticketProvider, so swapping the two anywhere in this file still compiles,
   * and only position keeps ticket and infantTicket apart.
   */
  private final Provider<CheckinTicket> infantTicketProvider;

  /**
   * The four flags are provided boxed but passed to newInstance as primitive boolean.
   */
  private final Provider<Boolean> airCheckDocumentationRequiredProvider;

  private final Provider<Boolean> flyNowProvider;

  private final Provider<Boolean> noShowProvider;

  private final Provider<Boolean> mmbAvailableProvider;

  private AirShuttleSegmentPassenger_Factory(
      Provider<String> idProvider,
      Provider<Seat> seatProvider,
      Provider<SegmentPassengerCheckinStatus> statusProvider,
      Provider<CheckinTicket> ticketProvider,
      Provider<CheckinTicket> infantTicketProvider,
      Provider<Boolean> airCheckDocumentationRequiredProvider,
      Provider<Boolean> flyNowProvider,
      Provider<Boolean> noShowProvider,
      Provider<Boolean> mmbAvailableProvider) {
    this.idProvider = idProvider;
    this.seatProvider = seatProvider;
    this.statusProvider = statusProvider;
    this.ticketProvider = ticketProvider;
    this.infantTicketProvider = infantTicketProvider;
    this.airCheckDocumentationRequiredProvider = airCheckDocumentationRequiredProvider;
    this.flyNowProvider = flyNowProvider;
    this.noShowProvider = noShowProvider;
    this.mmbAvailableProvider = mmbAvailableProvider;
  }

  @Override
  public AirShuttleSegmentPassenger get() {
    // The Boolean values from the last four providers are unboxed on the way into newInstance, so
    // a provider that yields null for any of them makes this call throw NullPointerException. The
    // other five values pass through even when they are null.
    return newInstance(
        idProvider.get(),
        seatProvider.get(),
        statusProvider.get(),
        ticketProvider.get(),
        infantTicketProvider.get(),
        airCheckDocumentationRequiredProvider.get(),
        flyNowProvider.get(),
        noShowProvider.get(),
        mmbAvailableProvider.get());
  }

  public static AirShuttleSegmentPassenger_Factory create(
      Provider<String> idProvider,
      Provider<Seat> seatProvider,
      Provider<SegmentPassengerCheckinStatus> statusProvider,
      Provider<CheckinTicket> ticketProvider,
      Provider<CheckinTicket> infantTicketProvider,
      Provider<Boolean> airCheckDocumentationRequiredProvider,
      Provider<Boolean> flyNowProvider,
      Provider<Boolean> noShowProvider,
      Provider<Boolean> mmbAvailableProvider) {
    return new AirShuttleSegmentPassenger_Factory(
        idProvider,
        seatProvider,
        statusProvider,
        ticketProvider,
        infantTicketProvider,
        airCheckDocumentationRequiredProvider,
        flyNowProvider,
        noShowProvider,
        mmbAvailableProvider);
  }

  /**
   * Public and static, so a passenger can be built from plain values without providers. Its
   * primitive boolean parameters are what force the unboxing in get.
   */
  public static AirShuttleSegmentPassenger newInstance(
      String id,
      Seat seat,
      SegmentPassengerCheckinStatus status,
      CheckinTicket ticket,
      CheckinTicket infantTicket,
      boolean airCheckDocumentationRequired,
      boolean flyNow,
      boolean noShow,
      boolean mmbAvailable) {
    return new AirShuttleSegmentPassenger(
        id,
        seat,
        status,
        ticket,
        infantTicket,
        airCheckDocumentationRequired,
        flyNow,
        noShow,
        mmbAvailable);
  }
}
