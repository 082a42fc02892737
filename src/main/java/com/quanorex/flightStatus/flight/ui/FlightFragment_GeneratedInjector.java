/*
 * Declares one method that takes a FlightFragment and injects its dependencies.
 */
package com.quanorex.flightStatus.flight.ui;

public interface FlightFragment_GeneratedInjector {
    void injectFlightFragment(FlightFragment flightFragment);
}
