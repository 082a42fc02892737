/*
 * BookingManager's availability methods use this listener only for errors; results go through
 * their success functions.
 */
package com.quanorex.booking.common.net.listeners

import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse

interface GetAvailabilityListener : ExpirableListener {

    fun onGetAvailabilitySuccess(getAvailabilityResponse: GetAvailabilityResponse?)

}
