/*
 * Describes baggage for a trip leg: status, departure and arrival events, a weight limit,
 * per-passenger baggage and the ids of the segments it covers, with two queries over that data.
 */
package com.quanorex.common.ancillaries.old;

import com.quanorex.checkin.models.CheckinSegmentEvent;
import com.quanorex.core.services.ass.responses.PassengerBaggage;
import com.quanorex.core.services.ass.responses.ancillaries.AncillaryStatus;

import java.util.List;

public class TripBaggage {

    String id;
    AncillaryStatus status;
    CheckinSegmentEvent departure;
    CheckinSegmentEvent arrival;
    MaxBaggageWeight maxBaggageWeight;
    List<PassengerBaggage> passengersBaggage;
    List<String> segments;

    private final static String AVAILABLE = "AVAILABLE";

    public String getId() {
        return id;
    }

    public AncillaryStatus getStatus() {
        return status;
    }

    public CheckinSegmentEvent getDeparture() {
        return departure;
    }

    public CheckinSegmentEvent getArrival() {
        return arrival;
    }

    public MaxBaggageWeight getMaxBaggageWeight() {
        return maxBaggageWeight;
    }

    public List<PassengerBaggage> getPassengersBaggage() {
        return passengersBaggage;
    }

    public List<String> getSegments() {
        return segments;
    }

    /**
     * Requires segments to be set, since a null list throws NullPointerException here; matching
     * uses String equals.
     */
    public boolean containsSegment(String segmentId) {
        return segments.contains(segmentId);
    }

    /**
     * True only when status.getCode() equals the string AVAILABLE; a null status or code throws
     * NullPointerException.
     */
    public boolean isAvailable() {
        return status.getCode().equals(AVAILABLE);
    }
}
