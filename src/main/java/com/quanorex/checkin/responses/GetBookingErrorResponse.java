/*
 * Error response that adds a check-in id to the default list of service errors.
 */
package com.quanorex.checkin.responses;

import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.net.models.ServiceError;

import java.util.List;

public class GetBookingErrorResponse extends DefaultErrorResponse {
    String checkinId;

    /**
     * Only the error list is passed on; checkinId is not assigned here.
     */
    public GetBookingErrorResponse(List<ServiceError> errors) {
        super(errors);
    }

    public String getCheckinId() {
        return checkinId;
    }
}
