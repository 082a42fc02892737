/*
 * Turns a map of passenger keys to chosen seats into a PutSeatRequestV2. Each map entry becomes
 * one RequestPassengerSeat, and the resulting list is wrapped together with the booking id.
 */
package com.quanorex.core.services.cism.requests.builders;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.quanorex.checkin.models.Seat;
import com.quanorex.core.services.cism.requests.PutSeatRequestV2;
import com.quanorex.core.services.cism.requests.entities.RequestPassengerSeat;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PutSeatRequestBuilder {

    @Inject
    public PutSeatRequestBuilder() {
    }

    public PutSeatRequestV2 build(Map<String, Seat> passengerSeats, String bookingId) {
        // Seats follow the map's iteration order, and an empty map yields an empty seat list.
        List<RequestPassengerSeat> seats = Stream.of(passengerSeats)
                .map(pair -> new RequestPassengerSeat(pair.getKey(), pair.getValue()))
                .collect(Collectors.toList());

        return new PutSeatRequestV2(seats, bookingId);
    }
}
