/*
 * Turns the passenger-acceptance listener callbacks into the result of a suspended coroutine by
 * resuming the stored continuation. Only the plain success callback resumes with the response. The
 * split, partial-failure and not-show outcomes all resume with a GenericError ConnectorError. A
 * failure resumes with the error response converted by toConnectorError. The onGenericError
 * handler is only handed to CkeckinServiceConnectionListener.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.net.listeners.PostPassengerAcceptanceListener
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PostPassengerAcceptanceConnectionListener(
    continuation: Continuation<PostPassengerAcceptanceResponse>,
    onGenericError: (HttpClientError) -> Unit
) : CkeckinServiceConnectionListener<PostPassengerAcceptanceResponse, HttpClientError>(continuation, onGenericError),
    PostPassengerAcceptanceListener {

    /**
     * Kept as a field so that the callbacks below can reach the constructor argument. A
     * continuation may be resumed only once, so each request needs exactly one of these callbacks.
     */
    private val continuation: Continuation<PostPassengerAcceptanceResponse> = continuation

    override fun onPassengerAcceptanceSuccess(response: PostPassengerAcceptanceResponse) {
        continuation.resume(response)
    }

    /**
     * The response and booking are dropped here, and the caller only sees a generic error.
     */
    override fun onPassengerAcceptanceSuccessWithSplit(
        response: PostPassengerAcceptanceResponse?,
        getBookingResponse: GetBookingResponse?
    ) {
        continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))

    }

    override fun onPassengerAcceptanceSucceededButSomeFailed(
        response: PostPassengerAcceptanceResponse?,
        getBookingResponse: GetBookingResponse?
    ) {
        continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
    }

    override fun onPassengerAcceptanceSuccessWithNotShow(response: PostPassengerAcceptanceResponse?) {
        continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
    }

    override fun onPassengerAcceptanceFailed(
        errorResponse: DefaultErrorResponse?,
        getBookingResponse: GetBookingResponse?
    ) {
        // The error response is nullable, so toConnectorError has to accept null as well.
        continuation.resumeWithException(errorResponse.toConnectorError())
    }
}
