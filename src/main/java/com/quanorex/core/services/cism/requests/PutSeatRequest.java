/*
 * Request body sent as a bare list of passenger seat assignments.
 */
package com.quanorex.core.services.cism.requests;

import com.quanorex.core.services.cism.requests.entities.RequestPassengerSeat;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Class PutSeatRequest.
 */
public class PutSeatRequest extends ArrayList<RequestPassengerSeat> {

    /**
     * The ArrayList copy constructor copies the elements, so later changes to c do not affect this
     * request.
     */
    public PutSeatRequest(Collection<? extends RequestPassengerSeat> c) {
        super(c);
    }
}
