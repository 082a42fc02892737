/*
 * Declares one method that injects dependencies into a FlightChangesActivity.
 */
package com.quanorex.trips.flightChanges.ui;

public interface FlightChangesActivity_GeneratedInjector {
  void injectFlightChangesActivity(FlightChangesActivity flightChangesActivity);
}
