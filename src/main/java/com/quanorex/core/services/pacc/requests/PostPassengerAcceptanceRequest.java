/*
 * Request body for passenger acceptance, holding the accepted segments and a nullable
 * dangerous-items acknowledgement flag.
 */
package com.quanorex.core.services.pacc.requests;

import com.quanorex.checkin.models.AcceptedSegment;

import java.util.ArrayList;
import java.util.List;

public class PostPassengerAcceptanceRequest {

    private Boolean dangerousItemsInfoAccepted;
    /**
     * Both constructors overwrite this empty default, so passing null leaves segments null.
     */
    private List<AcceptedSegment> segments = new ArrayList<>();

    public PostPassengerAcceptanceRequest(Boolean dangerousItemsInfoAccepted, List<AcceptedSegment> segments) {
        this.dangerousItemsInfoAccepted = dangerousItemsInfoAccepted;
        this.segments = segments;
    }

    public PostPassengerAcceptanceRequest(List<AcceptedSegment> segments) {
        this.segments = segments;
    }

    /**
     * Unboxes the Boolean, so after the one-argument constructor, which leaves the flag null, this
     * throws NullPointerException.
     */
    public boolean isDangerousItemsInfoAccepted() {
        return dangerousItemsInfoAccepted;
    }
    public List<AcceptedSegment> getSegments() {
        return segments;
    }
}
