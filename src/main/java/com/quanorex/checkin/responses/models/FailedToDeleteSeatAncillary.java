/*
 * Error response for a failed seat-ancillary deletion: a list of failed segments, each with an id
 * and an error, with the message taken from the first segment.
 */
package com.quanorex.checkin.responses.models;

import java.util.List;

public class FailedToDeleteSeatAncillary extends FailedToDeleteAncillary {

    /** Class Attributes **/
    List<SegmentFailed> segments;

    /** Getters **/
    public List<SegmentFailed> getSegments() {
        return segments;
    }

    @Override
    public String getErrorMessage() {
        // Reads segment 0 only; an empty or null segments list throws instead of returning text.
        return segments.get(0)
                .getError()
                .getDescription();
    }

    /** Classes definitions **/
    public class SegmentFailed {
        CheckinError error;
        String id;

        public String getId() {
            return id;
        }

        public CheckinError getError() {
            return error;
        }
    }

}
