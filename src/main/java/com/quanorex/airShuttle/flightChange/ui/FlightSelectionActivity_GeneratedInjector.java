/*
 * Declares the single hook through which the component injects a FlightSelectionActivity.
 */
package com.quanorex.airShuttle.flightChange.ui;

public interface FlightSelectionActivity_GeneratedInjector {
  void injectFlightSelectionActivity(FlightSelectionActivity flightSelectionActivity);
}
