/*
 * Turns a segment from either of two sources into an AvailableActions, deciding each flag with a
 * small private rule. The RetrieveSegment overload fills four flags and leaves boarding card off,
 * while the CheckinAirShuttleSegment overload fills all five.
 */
package com.quanorex.airShuttle.common.logic.models;

import com.quanorex.airShuttle.common.logic.entities.AvailableActions;
import com.quanorex.checkin.models.CheckinAirShuttleSegment;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment;

import javax.inject.Inject;

public class AvailableActionsForSegmentHelper {

    @Inject
    public AvailableActionsForSegmentHelper() {
    }

    /**
     * Uses the four-argument constructor, so canGetBoardingCard is always false for results built
     * from a RetrieveSegment.
     */
    public AvailableActions getAvailableActionsFor(RetrieveSegment retrieveSegment) {

        return new AvailableActions(
                canCheckin(retrieveSegment),
                canFlyNow(retrieveSegment),
                canChangeBooking(retrieveSegment),
                canChangeSeat(retrieveSegment));
    }

    public AvailableActions getAvailableActionsFor(CheckinAirShuttleSegment airShuttleSegment) {

        return new AvailableActions(
                canCheckInAirShuttle(airShuttleSegment),
                canFlyNowAirShuttle(airShuttleSegment),
                canChangeBookingAirShuttle(airShuttleSegment),
                canChangeSeatAirShuttle(airShuttleSegment),
                canGetBoardingPass(airShuttleSegment));
    }


    private boolean canChangeBooking(RetrieveSegment retrieveSegment) {
        return retrieveSegment.getMmbAllowed();
    }


    private boolean canChangeSeat(RetrieveSegment retrieveSegment) {
        return retrieveSegment.isChecked();
    }


    /**
     * An already checked segment still counts as able to check in, not only a checkable one.
     */
    private boolean canCheckin(RetrieveSegment retrieveSegment) {
        return retrieveSegment.isCheckable() || retrieveSegment.isChecked();
    }


    private boolean canFlyNow(RetrieveSegment retrieveSegment) {
        return retrieveSegment.getFlyNow();
    }

    private boolean canCheckInAirShuttle(CheckinAirShuttleSegment airShuttleSegment) {
        return airShuttleSegment.isCheckable();
    }

    private boolean canFlyNowAirShuttle(CheckinAirShuttleSegment airShuttleSegment) {
        return airShuttleSegment.isFlyNowAvailable();
    }

    private boolean canChangeBookingAirShuttle(CheckinAirShuttleSegment airShuttleSegment) {
        // Change booking is offered when either isMmbAvailable or isFlyNowAvailable is true, so a
        // segment with only fly now also gets it.
        return airShuttleSegment.isMmbAvailable() || airShuttleSegment.isFlyNowAvailable();
    }

    private boolean canChangeSeatAirShuttle(CheckinAirShuttleSegment airShuttleSegment) {
        // Example: not checked, reissue and not standby gives true; not checked, reissue and
        // standby gives false; checked gives true whatever the other two are.
        return airShuttleSegment.isChecked() || (airShuttleSegment.isReissue() && !airShuttleSegment.isStandBy());
    }

    private boolean canGetBoardingPass(CheckinAirShuttleSegment airShuttleSegment){
        return airShuttleSegment.isCheckedOrReissueOrStandby();
    }
}
