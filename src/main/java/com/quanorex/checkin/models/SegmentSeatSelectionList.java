/*
 * Looks up one segment's passenger seat selections in this list by segment id. It returns null
 * rather than an empty list when no entry is found.
 */
package com.quanorex.checkin.models;

import com.quanorex.core.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class SegmentSeatSelectionList extends ArrayList<SegmentPassengerSeatSelection> {

    public List<PassengerSeat> getSelectionFor(CheckinSegment segment) {
        return getSelectionFor(segment.getId());
    }

    public List<PassengerSeat> getSelectionFor(String segmentId) {
        // The first entry whose id equals segmentId is used, so any later duplicates of that id
        // are never reached.
        SegmentPassengerSeatSelection selection = Lists.find(this, sel -> sel.getId().equals(segmentId));
        return selection != null ? selection.getPassengers() : null;
    }
}
