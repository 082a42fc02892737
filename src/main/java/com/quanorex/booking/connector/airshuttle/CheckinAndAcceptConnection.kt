/*
 * Checks in and accepts passengers for one segment or its whole group within an existing flow.
 * connect first awaits the cached booking for the flow and loads it into the shared CheckinState.
 * It then rebuilds the selected segments and passengers from that booking, posts a passenger
 * acceptance built from that selection and stores the accepted segments back into the state. Both
 * remote calls use suspendCoroutine with a listener, and an HTTP error becomes a generic
 * ConnectorError that ends connect before any later step. The state must be updated from the
 * booking before segments are picked, because the picking filters allSegments.
 */
package com.quanorex.booking.connector.airshuttle

import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.connector.airshuttle.listener.GetCachedBookingInformationConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.PostPassengerAcceptanceConnectionListener
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.services.pacc.requests.PostPassengerAcceptanceRequest
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CheckinAndAcceptConnection @Inject constructor(
    private val checkinState: CheckinState,
    private val checkinManager: CheckinManager,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
) {

    suspend fun connect(flowId: String, segmentId: String) {
        val bookingInformation = getCachedBookingInformation(flowId)

        // These writes change shared state and stay in place even if the acceptance request later
        // fails.
        checkinState.apply {
            checkinId = bookingInformation.checkinId
            updateStateWithGetBookingResponse(bookingInformation, true)

            // Accept the whole segment group, or only the requested segment when it is not part of it
            val segmentsInGroup = if (bookingInformation.checkinSegmentsInGroup.contains(
                    segmentId,
                )
            ) {
                // Example: with a group of A and B, asking for B selects both A and B, while
                // asking for C selects only C.
                bookingInformation.checkinSegmentsInGroup
            } else {
                listOf(segmentId)
            }
            clearSelectedPassengerAndSegments()

            // Ids in segmentsInGroup that have no match in allSegments are dropped without error,
            // so the selection can end up empty.
            selectedSegments = allSegments
                .filter { segment ->
                    segmentsInGroup.contains(segment.id)
                }
                .toMutableSet()
            // Every passenger on the booking is selected; no subset is taken.
            bookingInformation.passengers.forEach(::addSelectedPassenger)
        }

        // toList passes copies of the selections as they are at this point.
        val postPassengerAcceptanceRequest =
            postPassengerAcceptanceRequestBuilder.buildAirShuttlePostPassengerAcceptance(
                true,
                checkinState.selectedSegments.toList(),
                checkinState.selectedPassengers.toList(),
            )

        // The builder can return null. In that case this throws NullPointerException, and
        // otherwise it lets the compiler treat the value as non-null below.
        postPassengerAcceptanceRequest!!

        val response = postPassengerAcceptance(
            flowId = flowId,
            postPassengerAcceptanceRequest = postPassengerAcceptanceRequest,
        )

        // Stores the segments the service reports as accepted, with their passengers and seats, in
        // the shared state.
        checkinState.setAcceptedPassengersAndAssignedSeats(response.acceptedSegments)
    }

    /**
     * Reads booking information the check-in manager already holds for the flow; any
     * HttpClientError becomes a generic ConnectorError.
     */
    private suspend fun getCachedBookingInformation(flowId: String): GetBookingResponse =
        suspendCoroutine { continuation ->
            checkinManager.getCachedBookingInformation(
                flowId,
                GetCachedBookingInformationConnectionListener(continuation) { _: HttpClientError ->
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
                },
            )
        }

    /**
     * Sends the acceptance under the flow id and suspends until the listener resumes, with the
     * same generic error mapping.
     */
    private suspend fun postPassengerAcceptance(
        flowId: String,
        postPassengerAcceptanceRequest: PostPassengerAcceptanceRequest,
    ): PostPassengerAcceptanceResponse = suspendCoroutine { continuation ->
        checkinManager.postPassengerAcceptance(
            flowId,
            postPassengerAcceptanceRequest,
            PostPassengerAcceptanceConnectionListener(continuation) { _: HttpClientError ->
                continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
            },
        )
    }
}
