/*
 * Check-in listener whose single success callback delivers a GetBookingResponse for the cached
 * booking lookup.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.checkin.responses.GetBookingResponse;

public interface GetCachedBookingInformationListener extends CheckinServiceListener {

    void onGetCachedBookingInformationSuccess(GetBookingResponse getBookingResponse);
}
