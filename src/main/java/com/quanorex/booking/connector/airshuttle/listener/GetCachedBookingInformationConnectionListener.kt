/*
 * Resumes a suspended check-in call with the cached booking response; this listener adds only the
 * success path, with session expiry and the shared error cases inherited from
 * CkeckinServiceConnectionListener.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.net.listeners.GetCachedBookingInformationListener
import com.quanorex.checkin.responses.GetBookingResponse
import kotlin.coroutines.Continuation

class GetCachedBookingInformationConnectionListener(
    private val continuation: Continuation<GetBookingResponse>,
    onGenericError: (HttpClientError) -> Unit
) : CkeckinServiceConnectionListener<GetBookingResponse, HttpClientError>(
    continuation, onGenericError
),
    GetCachedBookingInformationListener {

    override fun onGetCachedBookingInformationSuccess(response: GetBookingResponse) {
        continuation.resumeWith(Result.success(response))
    }
}
