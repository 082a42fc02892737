/*
 * Maps each segment id to the set of ids of the passengers accepted on it. The map is built from a
 * list of per-segment seat selections and is queried by segment id.
 */
package com.quanorex.checkin.models;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class AcceptedPassengersMap extends HashMap<String,  Set<String>> {

    /**
     * Builds one entry per selection, each with a fresh set of its passengers' ids. An empty list
     * gives an empty map, and a repeated segment id keeps only the later selection.
     */
    public static AcceptedPassengersMap createFrom(SegmentSeatSelectionList segmentPassengerSeatSelections) {
        AcceptedPassengersMap result = new AcceptedPassengersMap();

        for (SegmentPassengerSeatSelection selection : segmentPassengerSeatSelections) {
            Set<String> passengers = new HashSet<>();
            String segmentId = selection.getId();
            for (PassengerSeat passengerSeat : selection.getPassengers()) {
                passengers.add(passengerSeat.getId());
            }
            result.put(segmentId, passengers);
        }
        return result;
    }
}
