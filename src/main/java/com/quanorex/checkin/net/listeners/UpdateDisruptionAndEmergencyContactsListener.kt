/*
 * Extends GenericCheckinServiceListener<Void> with a callback for full success and one for
 * per-passenger failures.
 */
package com.quanorex.checkin.net.listeners

import com.quanorex.checkin.responses.PassengersErrorsResponse

interface UpdateDisruptionAndEmergencyContactsListener : GenericCheckinServiceListener<Void> {
    /**
     * The errors response may be null, so implementers must handle that case.
     */
    fun onSomePassengerFailedUpdate(passengersErrorsResponse: PassengersErrorsResponse?)
    fun onUpdateAdditionalInfoSuccess()
}
