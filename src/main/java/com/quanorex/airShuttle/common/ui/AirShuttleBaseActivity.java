/*
 * Base activity for air shuttle screens. It fulfils the AirShuttleBaseViewController navigation
 * calls by handing itself to AirShuttleNavigator's static methods or to Navigator.INSTANCE, and
 * keeps its options menu empty.
 */
package com.quanorex.airShuttle.common.ui;

import android.view.Menu;

import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction;
import com.quanorex.checkin.models.LocatorAndSurname;
import com.quanorex.core.androidUtils.Navigator;

public abstract class AirShuttleBaseActivity extends Hilt_AirShuttleBaseActivity implements AirShuttleBaseViewController {

    @Override
    public void navigateToBoardingPasses() {
        AirShuttleNavigator.navigateToBoardingPass(this);
    }

    @Override
    public void navigateToSeatMap(String segmentId, AirShuttleAction changeSeat) {
        AirShuttleNavigator.navigateTripToSeatMap(this, segmentId, changeSeat);
    }

    @Override
    public void navigateToTripResults() {
        AirShuttleNavigator.navigateBackToResults(this);
    }

    @Override
    public void navigateToFareConditions(String segmentId) {
        AirShuttleNavigator.navigateToFareConditions(this, segmentId);
    }

    @Override
    public void navigateToContactData(String passengerId, AirShuttleAction airShuttleAction) {
        AirShuttleNavigator.navigateToContactData(this, passengerId, airShuttleAction);
    }

    @Override
    public void navigateToTripsSearch(String locator, String lastName) {
        Navigator.INSTANCE.navigateToTrips(this, new LocatorAndSurname(locator, lastName), true);
    }

    /**
     * Order matters here. Flow components are released through getApp() before the app start
     * screen opens. finish() then removes this activity, so back does not return into the ended
     * flow.
     */
    @Override
    public void navigateToHome() {
        getApp().releaseAllFlowsComponents();
        Navigator.INSTANCE.navigateToAppStart(this);
        finish();
    }

    /**
     * invalidateOptionsMenu makes the system call onCreateOptionsMenu again on this activity.
     */
    @Override
    public void showHomeButton() {
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //disables default options menu for this Activity
        return true;
    }
}
