/*
 * Turns check-in segments and passengers into PostPassengerAcceptanceRequest bodies. Every
 * overload follows one pattern: collect the passenger ids once, then make one AcceptedSegment per
 * segment listing all of those ids. So N segments and M passengers give N entries, each holding
 * the same M ids. The overloads differ in segment type (BaseCheckinSegment, CheckinSegment or raw
 * id strings) and in whether the prohibited-objects flag is passed to the request.
 */
package com.quanorex.checkin.requests.builders;

import com.quanorex.checkin.models.AcceptedSegment;
import com.quanorex.checkin.models.BaseCheckinSegment;
import com.quanorex.checkin.models.CheckinPassenger;
import com.quanorex.checkin.models.CheckinSegment;
import com.quanorex.core.services.pacc.requests.PostPassengerAcceptanceRequest;
import com.quanorex.core.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostPassengerAcceptanceRequestBuilder {

    @Inject
    public PostPassengerAcceptanceRequestBuilder() {
    }

    /**
     * The boxed Boolean flag may be null and is passed on as it is. The id list is built once, and
     * that same list instance is shared by every AcceptedSegment.
     */
    public PostPassengerAcceptanceRequest buildAirShuttlePostPassengerAcceptance  (Boolean isProhibitedObjectsCorrect, List<BaseCheckinSegment> segmentList,
                                                                                  List<CheckinPassenger> passengersList) {
        List<AcceptedSegment> segments = new ArrayList<>();
        List<String> passengerIds = getPassengerIds(passengersList);
        for(BaseCheckinSegment segment : segmentList){
            segments.add(new AcceptedSegment(segment.getId(), passengerIds));
        }
        return new PostPassengerAcceptanceRequest(isProhibitedObjectsCorrect, segments);
    }

    /**
     * Takes ids directly with a primitive flag, so the flag cannot be null. The caller's
     * passengerIds list is shared, unchanged, by all entries.
     */
    public PostPassengerAcceptanceRequest buildAirShuttlePostPassengerAcceptance  (boolean isProhibitedObjectsCorrect, List<String> segmentList,
                                                                                  List<String> passengerIds) {
        List<AcceptedSegment> segments = Lists.map(segmentList, segId -> new AcceptedSegment(segId, passengerIds));
        return new PostPassengerAcceptanceRequest(isProhibitedObjectsCorrect, segments);
    }

    /**
     * Same as the flag variant, but calls the request constructor that takes no prohibited-objects
     * flag.
     */
    public PostPassengerAcceptanceRequest buildAirShuttlePostPassengerAcceptance(List<BaseCheckinSegment> segmentList,
                                                                                 List<CheckinPassenger> passengersList) {
        List<AcceptedSegment> segments = new ArrayList<>();
        List<String> passengerIds = getPassengerIds(passengersList);
        for(BaseCheckinSegment segment : segmentList){
            segments.add(new AcceptedSegment(segment.getId(), passengerIds));
        }
        return new PostPassengerAcceptanceRequest(segments);
    }

    /**
     * Same as the air shuttle variant but takes CheckinSegment. For example, segments [S1, S2]
     * with passengers [P1, P2] give S1 with [P1, P2] and S2 with [P1, P2].
     */
    public PostPassengerAcceptanceRequest buildPostPassengerAcceptance(Boolean isProhibitedObjectsCorrect, List<CheckinSegment> segmentList,
                                                                       List<CheckinPassenger> passengersList) {

        List<AcceptedSegment> segments = new ArrayList<>();
        List<String> passengerIds = getPassengerIds(passengersList);
        for(CheckinSegment segment : segmentList){
            segments.add(new AcceptedSegment(segment.getId(), passengerIds));
        }
        return new PostPassengerAcceptanceRequest(isProhibitedObjectsCorrect, segments);
    }

    public PostPassengerAcceptanceRequest buildPostPassengerAcceptance(List<CheckinSegment> segmentList,
                                                                       List<CheckinPassenger> passengersList) {

        List<String> passengerIds = getPassengerIds(passengersList);
        List<AcceptedSegment> segments = new ArrayList<>();
        for(CheckinSegment segment : segmentList){
            segments.add(new AcceptedSegment(segment.getId(), passengerIds));
        }

        return new PostPassengerAcceptanceRequest(segments);
    }

    /**
     * Keeps the passengers' order. An empty passenger list gives an empty id list, and a null list
     * throws when the loop starts.
     */
    private ArrayList<String> getPassengerIds(List<CheckinPassenger> passengersList) {
        ArrayList<String> passengerIds = new ArrayList<>();
        for(CheckinPassenger passenger : passengersList){
            passengerIds.add(passenger.getId());
        }
        return passengerIds;
    }
}
