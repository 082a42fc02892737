/*
 * Resumes a suspended check-in call with the additional-information response on success, relying
 * on CkeckinServiceConnectionListener for session expiry and the shared error cases.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.net.listeners.GetAdditionalInformationListener
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import kotlin.coroutines.Continuation

class GetAdditionalInformationConnectionListener(
    private val continuation: Continuation<GetAdditionalInformationResponse>,
    onGenericError: (HttpClientError) -> Unit
) : CkeckinServiceConnectionListener<GetAdditionalInformationResponse, HttpClientError>(
    continuation, onGenericError
),
    GetAdditionalInformationListener {

    /**
     * Only the response is returned; the nullable passengerId is not passed on to the caller.
     */
    override fun onGetAdditionalInformationSuccess(
        response: GetAdditionalInformationResponse,
        passengerId: String?
    ) {
        continuation.resumeWith(Result.success(response))
    }
}
