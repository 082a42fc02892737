/*
 * Declares the method through which a Dagger component fills the injected fields of a
 * BookingSearchActivity.
 */
package com.quanorex.booking.search.ui;

public interface BookingSearchActivity_GeneratedInjector {
  void injectBookingSearchActivity(BookingSearchActivity bookingSearchActivity);
}
