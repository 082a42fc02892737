/*
 * Declares the hook through which the booking summary screen receives its dependencies.
 */
package com.quanorex.booking.summary.ui;

public interface BookingSummaryActivity_GeneratedInjector {
  void injectBookingSummaryActivity(BookingSummaryActivity bookingSummaryActivity);
}
