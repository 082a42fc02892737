/*
 * Resumes a suspended check-in call with the boarding-pass methods on success, or with a
 * ConnectorError built from the server's error body on failure.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.core.net.models.DefaultErrorResponse
import kotlin.coroutines.Continuation

class GetBoardingPassesConnectionListener(
    private val continuation: Continuation<GetBoardingPassesMethodsResponse>,
    onGenericError: (HttpClientError) -> Unit
) : CkeckinServiceConnectionListener<GetBoardingPassesMethodsResponse, HttpClientError>(
    continuation, onGenericError
),
    GetBoardingPassesListener {
    override fun onGetBoardingPassesSuccess(boardingCardMethods: GetBoardingPassesMethodsResponse) {
        continuation.resumeWith(Result.success(boardingCardMethods))
    }

    /**
     * A null body, or one without a message, becomes GenericError; otherwise CommonError carries
     * the message, and either way the call resumes with a failure.
     */
    override fun onGetBoardingPassesFailure(errorAs: DefaultErrorResponse?) {
        continuation.resumeWith(Result.failure(errorAs.toConnectorError()))
    }
}
