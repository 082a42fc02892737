/*
 * Pairs a segment id with the list of passenger ids on that segment.
 */
package com.quanorex.common.ancillaries.old;

import java.util.List;

public class PassengersInSegment {

    private String id;
    private List<String> passengers;
    /**
     * The constructor never sets this, so its getter returns null unless other code assigns it.
     */
    List<SegmentPassenger> segmentPassengers;

    public String getId() {
        return id;
    }

    public List<String> getPassengers() {
        return passengers;
    }

    public PassengersInSegment(String id, List<String> passengers) {
        this.id = id;
        this.passengers = passengers;
    }

    public List<SegmentPassenger> getSegmentPassengers() {
        return segmentPassengers;
    }
}
