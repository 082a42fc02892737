/*
 * Request body that wraps the passenger seat list together with an id.
 */
package com.quanorex.core.services.cism.requests;

import com.quanorex.core.services.cism.requests.entities.RequestPassengerSeat;

import java.util.List;

public class PutSeatRequestV2 {

    private List<RequestPassengerSeat> passengers;
    private String id;

    /**
     * Stores the passenger list by reference, so later changes to that list are carried by this
     * request.
     */
    public PutSeatRequestV2(List<RequestPassengerSeat> passengers, String id) {
        this.passengers = passengers;
        this.id = id;
    }
}
