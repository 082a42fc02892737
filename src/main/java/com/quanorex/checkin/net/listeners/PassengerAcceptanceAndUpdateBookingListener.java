/*
 * Check-in listener for an acceptance paired with a booking update, with three outcomes: success
 * with split, success with booking update, and failure. Every outcome carries a
 * GetBookingResponse, and the failure outcome also gets the DefaultErrorResponse.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.checkin.responses.GetBookingResponse;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse;

public interface PassengerAcceptanceAndUpdateBookingListener extends CheckinServiceListener {

    void onPassengerAcceptanceSuccessWithSplit(PostPassengerAcceptanceResponse acceptanceResponse,GetBookingResponse getBookingResponse);
    
    void onPassengerAcceptanceAndBookingUpdateSuccess(PostPassengerAcceptanceResponse acceptanceResponse, GetBookingResponse getBookingResponse);

    void onPassengerAcceptanceFailed(DefaultErrorResponse errorResponse, GetBookingResponse getBookingResponse);
}
