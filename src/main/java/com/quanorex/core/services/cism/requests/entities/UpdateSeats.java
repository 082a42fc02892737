/*
 * Request payload that pairs the given list of per-segment seat requests with a type field fixed
 * to "SEAT".
 */
package com.quanorex.core.services.cism.requests.entities;

import com.quanorex.core.services.cism.requests.PutSeatRequestV2;

import java.util.List;

public class UpdateSeats {
    public UpdateSeats(List<PutSeatRequestV2> segments) {
        this.segments = segments;
    }
    public List<PutSeatRequestV2> segments;
    String type="SEAT";
}
