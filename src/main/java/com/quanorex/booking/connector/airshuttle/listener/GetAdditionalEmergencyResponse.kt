/*
 * Pairs the additional-information and emergency-contact responses so one suspended call can
 * return both as a single value.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse

data class GetAdditionalEmergencyResponse(
    val getAdditionalInformationResponse: GetAdditionalInformationResponse,
    val getEmergencyContactInformationResponse: GetEmergencyContactInformationResponse
)
