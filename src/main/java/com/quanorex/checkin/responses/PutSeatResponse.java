package com.quanorex.checkin.responses;

/**
 * Response type with no fields, so it carries no data.
 */
public class PutSeatResponse {

    /**
     * Explicit no-argument constructor that does nothing.
     */
    public PutSeatResponse() {
    }

}
