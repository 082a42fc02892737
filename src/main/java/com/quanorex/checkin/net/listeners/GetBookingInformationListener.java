/*
 * Booking lookup listener built on BaseServiceListener instead of CheckinServiceListener, so it
 * does not inherit onCheckinExpired from there. The duplicated-surname error passes the surname
 * string alongside the error response.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.checkin.responses.GetBookingErrorResponse;
import com.quanorex.checkin.responses.GetBookingResponse;
import com.quanorex.common.net.listeners.BaseServiceListener;

public interface GetBookingInformationListener extends BaseServiceListener {
	
	void onSuccess(GetBookingResponse getBookingResponse);

    void onDuplicatedSurnameError(GetBookingErrorResponse errorResponse, String surname);
}
