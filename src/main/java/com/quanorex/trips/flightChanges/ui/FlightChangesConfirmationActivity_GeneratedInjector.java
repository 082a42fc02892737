/*
 * Declares one method that injects dependencies into a FlightChangesConfirmationActivity.
 */
package com.quanorex.trips.flightChanges.ui;

public interface FlightChangesConfirmationActivity_GeneratedInjector {
  void injectFlightChangesConfirmationActivity(
      FlightChangesConfirmationActivity flightChangesConfirmationActivity);
}
