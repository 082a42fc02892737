package com.quanorex.checkin.requests.models;

import java.util.List;

/**
 * One segment of a sharing channel with the ids of the passengers whose boarding passes are
 * shared.
 */
public class ShareBoardingSegment {

    String id;
    List<String> passengers;

    public ShareBoardingSegment(String id, List<String> passengers) {
        this.id = id;
        this.passengers = passengers;
    }

    public String getId() {
        return id;
    }

    public List<String> getPassengers() {
        return passengers;
    }
}
