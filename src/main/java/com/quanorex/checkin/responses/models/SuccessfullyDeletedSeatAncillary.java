/*
 * Deleted seat ancillary that adds the segment seat selections it covered; the upgrading variant
 * reuses this same shape.
 */
package com.quanorex.checkin.responses.models;

import com.quanorex.checkin.models.SegmentSeatSelectionList;

public class SuccessfullyDeletedSeatAncillary extends SuccessfullyDeletedAncillary {
    SegmentSeatSelectionList segments;

    public SegmentSeatSelectionList getSegments() {
        return segments;
    }
}
