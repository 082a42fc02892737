/*
 * Listener for a booking lookup. Success returns the GetBookingResponse, and a group-passenger
 * miss returns the queried check-in id and surname with the error.
 */
package com.quanorex.checkin.net.listeners

import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.net.models.DefaultErrorResponse

interface GetBookingInformationWithNameListener : CheckinServiceListener {
    fun onGroupPassengerNotFound(checkinId: String, surname: String, response: DefaultErrorResponse)
    fun onGetBookingSuccess(response: GetBookingResponse)
}
