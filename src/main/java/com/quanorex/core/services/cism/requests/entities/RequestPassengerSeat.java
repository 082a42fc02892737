/*
 * Mutable pairing of one passenger id with that passenger's seat, used as an entry in a seat
 * request.
 */
package com.quanorex.core.services.cism.requests.entities;

import com.quanorex.checkin.models.Seat;

public class RequestPassengerSeat {

    public String id;
    public Seat seat;

    public RequestPassengerSeat(String id, Seat seat) {
        this.id = id;
        this.seat = seat;
    }
}
