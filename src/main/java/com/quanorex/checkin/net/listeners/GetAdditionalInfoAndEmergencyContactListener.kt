/*
 * Listener for one success callback that delivers the additional-information and emergency-contact
 * responses together with the passenger ids they concern; other callbacks are inherited from
 * CheckinServiceListener.
 */
package com.quanorex.checkin.net.listeners

import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse

interface GetAdditionalInfoAndEmergencyContactListener : CheckinServiceListener {
    /**
     * Both responses arrive in one call, so an implementer never handles one without the other.
     */
    fun onGetAdditionalInfoAndEmergencyContactSuccess(
            getAdditionalInformationResponse: GetAdditionalInformationResponse,
            getEmergencyContactInformationResponse: GetEmergencyContactInformationResponse,
            passengerIds: List<String>
    )
}
