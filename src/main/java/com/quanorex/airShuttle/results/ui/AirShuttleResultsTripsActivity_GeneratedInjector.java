/*
 * Component hook that Hilt_AirShuttleResultsTripsActivity calls to inject this activity's fields.
 */
package com.quanorex.airShuttle.results.ui;

public interface AirShuttleResultsTripsActivity_GeneratedInjector {
  void injectAirShuttleResultsTripsActivity(AirShuttleResultsTripsActivity airShuttleResultsTripsActivity);
}
