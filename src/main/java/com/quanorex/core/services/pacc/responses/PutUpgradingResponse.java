/*
 * Response holder that exposes the accepted segments as a SegmentSeatSelectionList through one
 * getter.
 */
package com.quanorex.core.services.pacc.responses;

import com.quanorex.checkin.models.SegmentSeatSelectionList;

public class PutUpgradingResponse {

    SegmentSeatSelectionList acceptedSegments;

    public SegmentSeatSelectionList getAcceptedSegments() {
        return acceptedSegments;
    }
}
