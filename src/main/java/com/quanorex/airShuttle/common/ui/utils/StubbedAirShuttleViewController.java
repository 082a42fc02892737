/*
 * Supplies an AirShuttleBaseViewController that does nothing: every navigation and display method
 * has an empty body and getContext returns null, so logic that drives a view controller can run
 * without a real screen.
 */
package com.quanorex.airShuttle.common.ui.utils;

import android.content.Context;

import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction;
import com.quanorex.airShuttle.common.ui.AirShuttleBaseViewController;
import com.quanorex.core.useCases.StubbedViewController;

public class StubbedAirShuttleViewController extends StubbedViewController implements AirShuttleBaseViewController {
    @Override
    public Context getContext() {
        // Any caller that dereferences this context will throw a NullPointerException.
        return null;
    }

    @Override
    public void navigateToContactData(String passengerId, AirShuttleAction airShuttleAction) {

    }

    @Override
    public void navigateToTripsSearch(String locator, String surname) {

    }

    @Override
    public void showPasswordRecovery() {

    }

    @Override
    public void navigateToFareConditions(String segmentId) {

    }

    @Override
    public void navigateToTripResults() {

    }

    @Override
    public void showHomeButton() {

    }

    @Override
    public void navigateToBoardingPasses() {

    }

    /**
     * Both arguments are ignored, as in every method here.
     */
    @Override
    public void navigateToSeatMap(String segmentId, AirShuttleAction changeSeat) {

    }
}
