/*
 * Resolves where to send the user to pick seats for a segment of a cached booking. `connect` loads
 * the booking through a listener-to-coroutine bridge, then picks the single-segment path or the
 * multi-segment path from the chosen segment's check-in group. The single path fills
 * `AirShuttleState` and hands off to `AcceptAndNavigateToSeatMapConnection`. The multi path
 * rebuilds `CheckinState`, posts passenger acceptance and maps the stored ancillaries into a
 * `SeatSelector` target. Both paths write into injected shared state objects rather than returning
 * data.
 */
package com.quanorex.booking.connector.airshuttle

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.android.common.connect.AirShuttleConnectable
import com.quanorex.android.common.connect.ConnectorError
import com.quanorex.android.common.connect.ConnectorErrorType
import com.quanorex.android.common.remoteconfig.RemoteConfiguration
import com.quanorex.android.common.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.booking.connector.airshuttle.listener.GetCachedBookingInformationConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.PostPassengerAcceptanceConnectionListener
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.services.ass.responses.ancillaries.AncillaryMapper
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.services.pacc.requests.PostPassengerAcceptanceRequest
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import com.quanorex.core.utils.Lists
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class NavigateToSeatMapConnection @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val checkinState: CheckinState,
    private val checkinManager: CheckinManager,
    private val acceptAndNavigateToSeatMapConnection: AcceptAndNavigateToSeatMapConnection,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
    private val remoteConfiguration: RemoteConfiguration,
) {

    /**
     * The result is read from remote config and only feeds the multi-segment `SeatSelector`
     * result.
     */
    private fun isSeatMapEnable(): Boolean {
        return remoteConfiguration.bool(RemoteConfigurationsKeys.SEAT_MAP.key)
    }

    suspend fun connect(flowId: String, segmentId: String): AirShuttleConnectable.NavigateTo {
        val response = getCachedBookingInformation(flowId)

        // A segment inside the check-in group brings the whole group along; for example, group [A,
        // B] with segmentId B gives [A, B], while segmentId C gives [C].
        val selectedSegments = if (response.checkinSegmentsInGroup.contains(segmentId)) {
            response.checkinSegmentsInGroup
        } else {
            listOf(segmentId)
        }

        // A group holding only the requested segment also has size 1, so it takes the single path.
        return if (selectedSegments.size <= 1)
            onlyOneCheckinSegment(response, segmentId)
        else
            severalCheckinSegment(flowId, response, selectedSegments)
    }

    private suspend fun severalCheckinSegment(
        flowId: String,
        response: GetBookingResponse,
        selectedSegmentIds: List<String>
    ): AirShuttleConnectable.NavigateTo {
        // The selection is cleared before segments and passengers are re-added, so earlier choices
        // do not carry over. Ids missing from `allSegments` are dropped by the filter, and every
        // passenger in the booking is selected.
        checkinState.apply {
            checkinId = response.checkinId
            updateStateWithGetBookingResponse(response, true)
            clearSelectedPassengerAndSegments()
            this.selectedSegments = allSegments.filter { selectedSegmentIds.contains(it.id) }.toMutableSet()
            response.passengers.forEach { addSelectedPassenger(it) }
        }
        // The request is built from the selection written into `checkinState` just above.
        val request = postPassengerAcceptanceRequestBuilder.buildAirShuttlePostPassengerAcceptance(
            true,
            checkinState.selectedSegments.toList(),
            checkinState.selectedPassengers.toList()
        )
        val postPassengerAcceptanceResponse = postPassengerAcceptance(flowId, request)
        // The acceptance result is stored before the ancillaries are read below.
        checkinState.setAcceptedPassengersAndAssignedSeats(postPassengerAcceptanceResponse.acceptedSegments)

        val seatAncillary = checkinState.ancillariesResponse!!.seatAncillary!!
        val segmentsSeatStatus =
            AncillaryMapper.mapAncillaryResponseSeatSegmentStatus(seatAncillary)
        val ancillarySegments =
            AncillaryMapper.mapAncillarySummaryResponse(checkinState.ancillariesSummaryResponse!!)
        val allowSeatSelection = isSeatMapEnable()

        return AirShuttleConnectable.NavigateTo.SeatSelector(
            segmentsSeatStatus,
            ancillarySegments,
            allowSeatSelection
        )
    }

    private suspend fun onlyOneCheckinSegment(
        response: GetBookingResponse,
        segmentId: String
    ): AirShuttleConnectable.NavigateTo {
        airShuttleState.apply {
            setGetBookingResponse(response)
            selectedSegmentId = segmentId
            // Every passenger id from the retrieved order is selected. The `!!` throws if
            // `retrieveOrderResponse` is null after `setGetBookingResponse`.
            selectedPassengers = Lists.map(retrieveOrderResponse!!.passengers, RetrievePassenger::passengerId)
        }
        return acceptAndNavigateToSeatMapConnection.connect(AirShuttleAction.CHANGE_SEAT, true)
    }

    private suspend fun getCachedBookingInformation(flowId: String): GetBookingResponse {
        // The coroutine suspends until the listener resumes `cont`. On failure it resumes with a
        // generic `ConnectorError`, which is thrown out of `connect`.
        return suspendCoroutine { cont ->
            checkinManager.getCachedBookingInformation(
                flowId,
                GetCachedBookingInformationConnectionListener(cont) {
                    cont.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
                }
            )
        }
    }

    private suspend fun postPassengerAcceptance(
        flowId: String,
        postPassengerAcceptanceRequest: PostPassengerAcceptanceRequest
    ): PostPassengerAcceptanceResponse {
        // This uses the same bridge as `getCachedBookingInformation`, so an acceptance failure
        // also surfaces from `connect` as a generic `ConnectorError`.
        return suspendCoroutine { cont ->
            checkinManager.postPassengerAcceptance(
                flowId,
                postPassengerAcceptanceRequest,
                PostPassengerAcceptanceConnectionListener(cont) {
                    cont.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
                })
        }
    }
}
