/*
 * Changes the slice of an order through the air shuttle service as one suspending call, then
 * deletes the check-in session for the flow. connect builds the request from the
 * origin-destination pairs, the passengers held in the shared AirShuttleState and the offer item
 * ids, and then awaits changeOrderSlice. changeOrderSlice turns the manager's listener-based call
 * into a suspension. Any HttpClientError surfaces as a generic ConnectorError, so the session is
 * deleted only after the change succeeds.
 */
package com.quanorex.booking.connector.airshuttle

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.connector.airshuttle.listener.ChangeOrderSliceConnectionListener
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.core.services.orm.requests.ChangeOrderSliceRequest
import com.quanorex.core.services.orm.requests.entities.change.RequestOriginDestination
import com.quanorex.core.services.orm.responses.ChangeOrderSliceResponse
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ChangeOrderSliceConnection @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val airShuttleManager: AirShuttleManager,
    private val checkinManager: CheckinManager,
) {

    suspend fun connect(
        flowId: String,
        orderId: String,
        responseId: String,
        offerItemId: List<String>,
        originDestinationIds: List<OriginDestinationsId>,
        selectedSliceId: String,
    ) {
        // Each pair keeps its own selectedSliceId in the request body, while the selectedSliceId
        // parameter is passed separately as the slice id of the call; two pairs give two
        // RequestOriginDestination entries, and an empty list sends none.
        val changeOrderSliceRequest = with(originDestinationIds) {
            val requestOriginDestinations =
                map { RequestOriginDestination(it.originDestinationId, it.selectedSliceId) }
            // The passenger selection is read from shared state when connect runs, so it must
            // already be set by then.
            val selectedPassengers = airShuttleState.selectedPassengers

            ChangeOrderSliceRequest(
                flowId,
                responseId,
                requestOriginDestinations,
                selectedPassengers,
                offerItemId,
            )
        }

        // The response is discarded; this call only has to finish without throwing.
        changeOrderSlice(
            orderId = orderId,
            sliceId = selectedSliceId,
            changeOrderSliceRequest = changeOrderSliceRequest,
        )

        // Reached only if changeOrderSlice returned normally, because a ConnectorError propagates
        // out of connect first.
        checkinManager.deleteSession(flowId)
    }

    /**
     * The error lambda drops the HTTP details and resumes with ConnectorErrorType.GenericError, so
     * callers cannot tell failure causes apart.
     */
    private suspend fun changeOrderSlice(
        orderId: String,
        sliceId: String,
        changeOrderSliceRequest: ChangeOrderSliceRequest,
    ): ChangeOrderSliceResponse = suspendCoroutine { continuation ->
        airShuttleManager.changeOrderSlice(
            orderId,
            sliceId,
            changeOrderSliceRequest,
            ChangeOrderSliceConnectionListener(continuation) { _: HttpClientError ->
                continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
            },
        )
    }
}
