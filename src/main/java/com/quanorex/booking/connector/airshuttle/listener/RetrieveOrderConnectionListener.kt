/*
 * Turns a retrieve-order success callback into the result of a suspended coroutine by resuming it
 * with the response, and hands onGenericError to BaseServiceConnectionListener.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.services.orm.requests.listeners.RetrieveOrderListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RetrieveOrderConnectionListener(
    continuation: Continuation<RetrieveOrderResponse>,
    onGenericError: (HttpClientError) -> Unit
) : BaseServiceConnectionListener<RetrieveOrderResponse, HttpClientError>(continuation, onGenericError),
    RetrieveOrderListener {

    private val continuation: Continuation<RetrieveOrderResponse> = continuation

    /**
     * The locator and surname arguments are ignored; the caller gets only the response.
     */
    override fun onRetrieveOrderSuccess(
        retrieveOrderResponse: RetrieveOrderResponse,
        locator: String?,
        surname: String?
    ) {
        continuation.resume(retrieveOrderResponse)
    }
}
