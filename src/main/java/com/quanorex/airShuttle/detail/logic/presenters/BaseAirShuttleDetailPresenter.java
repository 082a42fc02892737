/*
 * Base presenter for the air-shuttle segment detail screen, typed to
 * AirShuttleSegmentDetailViewController. It gives every button and checkbox callback an empty
 * default, so a subclass overrides only the actions its screen handles and the rest do nothing.
 */
package com.quanorex.airShuttle.detail.logic.presenters;

import com.quanorex.airShuttle.detail.ui.AirShuttleSegmentDetailViewController;
import com.quanorex.core.presenters.BasePresenter;

public abstract class BaseAirShuttleDetailPresenter extends BasePresenter<AirShuttleSegmentDetailViewController> {

    // region CALLBACKS
    public void onChangeSeatClicked() {
    }

    public void onChangeFlightClicked() {
    }

    public void onGetBoardingPassesClicked() {

    }

    public void onSaveButtonClicked() {

    }

    public void onCancelButtonClicked() {
    }

    public void onFlyNowClicked() {

    }

    public void onNavigateToMMB() {

    }

    public void onCheckinClicked() {

    }

    public void onCheckinSegmentStatusClicked() {

    }

    public void onDangerousItemsClicked() {

    }

    public void onFareConditionsClicked() {

    }

    public void onPassengerRightsInfoClicked() {

    }

    public void onDangerousItemsChecked(boolean isChecked) {

    }

    /**
     * This is the only callback with default behaviour: a back press calls finish() from
     * BasePresenter, so an override that does not call super no longer reaches that finish().
     */
    public void onBackPressed() {
        finish();
    }
    // endregion
}
