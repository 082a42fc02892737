/*
 * Booking status string with an optional reason.
 */
package com.quanorex.checkin.responses;

import com.quanorex.checkin.models.Reason;

public class GetBookingStatusResponse {

    public static final String AVAILABLE = "AVAILABLE";

    private String status;
    private Reason reason;

    public String getStatus() {
        return status;
    }

    public Reason getReason() {
        return reason;
    }

    /**
     * True only when status equals AVAILABLE exactly; status must be non-null, because equals is
     * called on it.
     */
    public boolean isCheckinOpen() {
        return status.equals(AVAILABLE);
    }

}
