/*
 * Resumes a suspended check-in call with a SeatMapResponse that pairs the segment id with the seat
 * map on success. A seat-map failure goes to the creator's no-argument callback instead of the
 * continuation.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.connector.airshuttle.AcceptAndNavigateToSeatMapWhenAvailableConnection.SeatMapResponse
import com.quanorex.checkin.net.listeners.GetSeatMapListener
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import kotlin.coroutines.Continuation

class GetSeatMapConnectionListener(
    private val continuation: Continuation<SeatMapResponse>,
    private val onFailureGettingSeatMap: () -> Unit,
    onGenericError: (HttpClientError) -> Unit
) : CkeckinServiceConnectionListener<SeatMapResponse, HttpClientError>(
    continuation, onGenericError
),
    GetSeatMapListener {

    /**
     * segmentId is nullable and is kept as given in the result.
     */
    override fun onGetSeatMapSuccess(segmentId: String?, getSeatMapResponse: GetSeatMapResponse) {
        continuation.resumeWith(Result.success(SeatMapResponse(segmentId, getSeatMapResponse)))
    }

    /**
     * The errorResponse is not handed to the callback, and the continuation is not resumed here.
     */
    override fun onFailureGettingSeatMap(errorResponse: ErrorResponse?) {
        onFailureGettingSeatMap.invoke()
    }
}
