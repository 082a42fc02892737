/*
 * Holds a baggage trip's id and its passengers' id strings, read through getters.
 */
package com.quanorex.checkin.responses.models;

import java.util.List;

public class BaggageTrip {
    String id;
    List<String> passengers;

    public String getId() {
        return id;
    }

    public List<String> getPassengers() {
        return passengers;
    }
}
