/*
 * Turns the order-slice change callbacks into the result of a suspended call: success resumes with
 * the response, and a failure after unchecking some segments resumes with its own ConnectorError
 * type.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.airShuttle.common.logic.net.listeners.ChangeOrderSliceListener
import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.services.orm.responses.ChangeOrderSliceResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Passes the same continuation to the base class, so its shared error callbacks and the success
 * callback here resume one suspended call.
 */
class ChangeOrderSliceConnectionListener(
    private val continuation: Continuation<ChangeOrderSliceResponse>,
    onGenericError: (HttpClientError) -> Unit
) : BaseServiceConnectionListener<ChangeOrderSliceResponse, HttpClientError>(
    continuation, onGenericError
), ChangeOrderSliceListener {

    override fun onChangeOrderSliceSuccess(changeOrderSliceResponse: ChangeOrderSliceResponse) {
        continuation.resumeWith(Result.success(changeOrderSliceResponse))
    }

    override fun onFailedAfterUncheckingSomeSegments() {
        continuation.resumeWithException(
            ConnectorError(ConnectorErrorType.AfterUncheckingSomeSegmentsError)
        )
    }
}
