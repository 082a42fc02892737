/*
 * One trip entry of a baggage update: the trip id and that trip's per-passenger bag counts.
 */
package com.quanorex.checkin.requests.models;

import java.util.List;

public class BaggageTripRequest {
    String id;
    List<PassengerBaggageRequest> passengers;

    public BaggageTripRequest(String id, List<PassengerBaggageRequest> passengers){
        this.id = id;
        this.passengers = passengers;
    }
}
