/*
 * Deleted baggage ancillary that adds the affected baggage trips, each with its passenger ids.
 */
package com.quanorex.checkin.responses.models;

import java.util.List;

public class SuccessfullyDeletedBaggageAncillary extends SuccessfullyDeletedAncillary {

    private List<BaggageTrip> trips;

    public List<BaggageTrip> getTrips() {
        return trips;
    }
}
