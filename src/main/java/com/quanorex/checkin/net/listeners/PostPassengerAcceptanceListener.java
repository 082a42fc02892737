/*
 * Check-in listener for posting passenger acceptance, with five distinct outcomes. The split,
 * partial-failure and failure callbacks also receive a GetBookingResponse. Plain success and the
 * not-show variant receive only the acceptance response.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.checkin.responses.GetBookingResponse;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse;

public interface PostPassengerAcceptanceListener extends CheckinServiceListener {
	
	void onPassengerAcceptanceSuccess(PostPassengerAcceptanceResponse acceptanceResponse);
	
	void onPassengerAcceptanceSuccessWithSplit(PostPassengerAcceptanceResponse acceptanceResponse, GetBookingResponse getBookingResponse);
    
    // for call with failed passenger / multiple succed
    void onPassengerAcceptanceSucceededButSomeFailed(PostPassengerAcceptanceResponse acceptanceResponse, GetBookingResponse getBookingResponse);

    /**
     * Failure delivers the booking response next to the error, so the implementer still has
     * booking data when acceptance fails.
     */
    void onPassengerAcceptanceFailed(DefaultErrorResponse errorResponse, GetBookingResponse getBookingResponse);
    
    void onPassengerAcceptanceSuccessWithNotShow(PostPassengerAcceptanceResponse acceptanceResponse);
}
