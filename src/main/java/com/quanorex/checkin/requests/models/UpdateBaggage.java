/*
 * Baggage update payload whose type starts as BAGGAGE and whose trips carry the per-trip
 * selections.
 */
package com.quanorex.checkin.requests.models;

import java.util.List;

public class UpdateBaggage {
    String type = "BAGGAGE";
    public List<BaggageTripRequest> trips;

    public UpdateBaggage(List<BaggageTripRequest> trips) {
        this.trips = trips;
    }
}
