/*
 * Declares one method that takes a FlightStatusMainActivity and injects its dependencies.
 */
package com.quanorex.flightStatus.main.ui;

public interface FlightStatusMainActivity_GeneratedInjector {
    void injectFlightStatusMainActivity(FlightStatusMainActivity flightStatusMainActivity);
}
