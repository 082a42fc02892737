/*
 * Resumes a suspended check-in call with both the additional-information and emergency-contact
 * responses when the combined request succeeds; session expiry and the shared errors come from
 * CkeckinServiceConnectionListener.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.net.listeners.GetAdditionalInfoAndEmergencyContactListener
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse
import kotlin.coroutines.Continuation

class GetAdditionalInfoAndEmergencyContactConnectionListener(
    private val continuation: Continuation<GetAdditionalEmergencyResponse>,
    onGenericError: (HttpClientError) -> Unit
) : CkeckinServiceConnectionListener<GetAdditionalEmergencyResponse, HttpClientError>(
    continuation, onGenericError
),
    GetAdditionalInfoAndEmergencyContactListener {

    /**
     * Wraps the two responses, as received, in GetAdditionalEmergencyResponse; the passengerIds
     * argument is not carried into the result.
     */
    override fun onGetAdditionalInfoAndEmergencyContactSuccess(
        getAdditionalInformationResponse: GetAdditionalInformationResponse,
        getEmergencyContactInformationResponse: GetEmergencyContactInformationResponse,
        passengerIds: List<String>
    ) {
        continuation.resumeWith(
            Result.success(
                GetAdditionalEmergencyResponse(
                    getAdditionalInformationResponse,
                    getEmergencyContactInformationResponse
                )
            )
        )
    }

}
