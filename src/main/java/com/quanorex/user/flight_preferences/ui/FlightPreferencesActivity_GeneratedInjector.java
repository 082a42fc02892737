/*
 * Declares one method that takes a FlightPreferencesActivity and fills its injected dependencies.
 */
package com.quanorex.user.flight_preferences.ui;

public interface FlightPreferencesActivity_GeneratedInjector {
  void injectFlightPreferencesActivity(FlightPreferencesActivity flightPreferencesActivity);
}
