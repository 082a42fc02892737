/*
 * Changes an order's flight slice and then opens the seat map. connect builds a
 * ChangeOrderSliceRequest from the chosen origin-destination slices and the passengers already
 * held in the shared AirShuttleState. It then waits for the slice change, reloads the cached
 * booking into that state, and hands over to AcceptAndNavigateToSeatMapWhenAvailableConnection.
 * The two private helpers turn the callback-based manager calls into suspending ones, so each step
 * finishes before the next starts.
 */
package com.quanorex.booking.connector.airshuttle

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.android.common.common.connect.AirShuttleConnectable
import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.booking.connector.airshuttle.listener.ChangeOrderSliceConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.GetCachedBookingInformationConnectionListener
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.services.orm.requests.ChangeOrderSliceRequest
import com.quanorex.core.services.orm.requests.entities.change.RequestOriginDestination
import com.quanorex.core.services.orm.responses.ChangeOrderSliceResponse
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ConfirmOpenAndNavigateToSeatMapConnection @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val airShuttleManager: AirShuttleManager,
    private val checkinManager: CheckinManager,
    private val acceptAndNavigateToSeatMapWhenAvailableConnection: AcceptAndNavigateToSeatMapWhenAvailableConnection
) {

    suspend fun connect(
        flowId: String,
        orderId: String,
        responseId: String,
        offerItemId: List<String>,
        originDestinationIds: List<OriginDestinationsId>,
        selectedSegmentId: String,
        selectedSliceId: String
    ): AirShuttleConnectable.NavigateTo {
        // Each origin-destination becomes an id plus slice pair; an empty input list gives a
        // request with no origin-destinations.
        val requestOriginDestinations = originDestinationIds.map { originDestination ->
            RequestOriginDestination(
                originDestination.originDestinationId,
                originDestination.selectedSliceId
            )
        }

        // Passengers come from the shared state, not from the parameters, so they must already be
        // chosen before connect is called.
        val changeOrderSliceRequest = ChangeOrderSliceRequest(
            flowId,
            responseId,
            requestOriginDestinations,
            airShuttleState.selectedPassengers,
            offerItemId
        )
        // This is stored before the network calls, so it stays set even if a later step throws.
        airShuttleState.selectedSegmentId = selectedSegmentId
        // Its response is not used; if the change fails, ConnectorError is thrown here and neither
        // the booking reload nor navigation happens.
        changeOrderSlice(
            orderId = orderId,
            sliceIds = selectedSliceId,
            request = changeOrderSliceRequest
        )
        // The booking is read only after the slice change, so the state holds the booking as it is
        // after the change.
        airShuttleState.setGetBookingResponse(getCachedBookingInformation(flowId))
        // Passes CHANGE_FLIGHT with true into the seat-map connection, whose result becomes this
        // method's result.
        return acceptAndNavigateToSeatMapWhenAvailableConnection.connect(AirShuttleAction.CHANGE_FLIGHT, true)
    }

    /**
     * suspendCoroutine suspends until the listener resumes the continuation it was given; the
     * error lambda resumes it with a generic ConnectorError instead.
     */
    private suspend fun changeOrderSlice(
        orderId: String,
        sliceIds: String,
        request: ChangeOrderSliceRequest
    ) = suspendCoroutine<ChangeOrderSliceResponse> { continuation ->
        airShuttleManager.changeOrderSlice(
            orderId,
            sliceIds,
            request,
            ChangeOrderSliceConnectionListener(continuation) {
                continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
            }
        )
    }

    /**
     * Same bridge as changeOrderSlice, but over the cached booking lookup for this flowId.
     */
    private suspend fun getCachedBookingInformation(flowId: String) =
        suspendCoroutine<GetBookingResponse> { continuation ->
            checkinManager.getCachedBookingInformation(
                flowId,
                GetCachedBookingInformationConnectionListener(continuation) {
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
                }
            )
        }
}
