/*
 * Runs the passenger-acceptance step of an air-shuttle check-in and picks the next screen. connect
 * may first send the user to contact data when the cached booking needs more information for the
 * selected passenger. Otherwise it posts acceptance, refreshes the cached booking, checks that the
 * seat ancillary is available and loads the seat map. Each callback-based CheckinManager call is
 * wrapped as a suspend function with suspendCoroutine, and failures are resumed as a
 * ConnectorError. Results are written into the shared AirShuttleState, which also supplies the
 * flow id, segment, passengers and booking that later calls read.
 */
package com.quanorex.booking.connector.airshuttle

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.android.common.common.connect.AirShuttleConnectable
import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillariesForCkiUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.booking.connector.airshuttle.listener.GetCachedBookingInformationConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.GetSeatMapConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.PostPassengerAcceptanceConnectionListener
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.core.services.pacc.requests.PostPassengerAcceptanceRequest
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AcceptAndNavigateToSeatMapWhenAvailableConnection @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val checkinManager: CheckinManager,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
    private val navigateToContactDataConnection: NavigateToContactDataConnection,
    private val getAncillariesForCkiUseCase: GetAncillariesForCkiUseCase
) {

    /**
     * Returns ContactData or SeatMap. It throws ConnectorError(SeatMapNotAvailable) when the seat
     * ancillary is not available or a wrapped call fails, and IllegalStateException when a
     * required state value is null.
     */
    suspend fun connect(
        airShuttleAction: AirShuttleAction,
        checkContactData: Boolean
    ): AirShuttleConnectable.NavigateTo {
        if (checkContactData) {
            // With checkContactData true, a booking must already be cached in the state; otherwise
            // checkNotNull throws before anything is posted.
            val bookingResponse = checkNotNull(airShuttleState.bookingResponse)
            if (bookingResponse.requiredInformationForSelectedPassenger) {
                navigateToContactDataConnection.connect()

                // Takes the id of the first passenger, so the booking's passenger list must not be
                // empty or indexing throws.
                return AirShuttleConnectable.NavigateTo.ContactData(
                    checkNotNull(airShuttleState.bookingResponse).passengers[0].id,
                    airShuttleAction.name
                )
            }
        }

        // Acceptance is requested for the single selected segment and the selected passengers; a
        // null request from the builder fails here.
        val postPassengerAcceptanceRequest =
            checkNotNull(
                postPassengerAcceptanceRequestBuilder.buildAirShuttlePostPassengerAcceptance(
                    true,
                    listOf(airShuttleState.selectedSegmentId),
                    airShuttleState.selectedPassengers
                )
            )

        // The three calls run one after another; each suspends until its listener resumes the
        // continuation.
        airShuttleState.postPassengerAcceptanceResponse = postPassengerAcceptance(postPassengerAcceptanceRequest)
        airShuttleState.setGetBookingResponse(getCachedBookingInformation())

        val checkInId = airShuttleState.flowId

        // getDataOrNull turns a failed lookup into null, which the check below treats the same as
        // an unavailable seat ancillary.
        val availableAncillaries =
            getAncillariesForCkiUseCase.execute(FlowId(checkInId)).getDataOrNull()

        // The seat map is only shown when the seat ancillary is offered and available
        if (availableAncillaries?.ancillarySeat?.isAvailable() != true) {
            throw ConnectorError(ConnectorErrorType.SeatMapNotAvailable)
        }

        val seatMapConnectionModel = getSeatMap()

        airShuttleState.seatMapResponse = seatMapConnectionModel.getSeatMapResponse

        // A null segment id becomes an empty string; "BOARDING_PASS" is passed as the second
        // navigation argument.
        return AirShuttleConnectable.NavigateTo.SeatMap(seatMapConnectionModel.segmentId ?: "", "BOARDING_PASS")
    }

    /**
     * Both error callbacks resume with the same SeatMapNotAvailable error, so callers cannot tell
     * the two failure paths apart.
     */
    private suspend fun getSeatMap(): SeatMapResponse = suspendCoroutine { continuation ->
        checkinManager.getSeatMap(
            checkNotNull(airShuttleState.bookingResponse).checkinId,
            checkNotNull(airShuttleState.selectedSegmentId),
            GetSeatMapConnectionListener(
                continuation,
                {
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.SeatMapNotAvailable))
                },
                {
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.SeatMapNotAvailable))
                }
            )
        )
    }

    /**
     * A failed booking refresh is also reported as SeatMapNotAvailable, even though it happens
     * before the seat map is requested.
     */
    private suspend fun getCachedBookingInformation(): GetBookingResponse = suspendCoroutine { continuation ->
        checkinManager.getCachedBookingInformation(
            airShuttleState.flowId,
            GetCachedBookingInformationConnectionListener(
                continuation,
                {
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.SeatMapNotAvailable))
                }
            )
        )
    }

    /**
     * Acceptance failures surface as SeatMapNotAvailable as well, so connect reports every wrapped
     * failure with that one error type.
     */
    private suspend fun postPassengerAcceptance(
        postPassengerAcceptanceRequest: PostPassengerAcceptanceRequest
    ): PostPassengerAcceptanceResponse = suspendCoroutine { continuation ->
        checkinManager.postPassengerAcceptance(
            airShuttleState.flowId,
            postPassengerAcceptanceRequest,
            PostPassengerAcceptanceConnectionListener(
                continuation,
                {
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.SeatMapNotAvailable))
                }
            )
        )
    }

    /**
     * Pairs the seat-map response with the segment id, which may be null and is defaulted by
     * connect.
     */
    data class SeatMapResponse(
        val segmentId: String?,
        val getSeatMapResponse: GetSeatMapResponse,
    )

}
