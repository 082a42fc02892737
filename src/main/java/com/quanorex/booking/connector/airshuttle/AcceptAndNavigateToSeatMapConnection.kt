/*
 * Accepts the selected passengers for check-in and, if a seat can be bought, loads the seat map
 * and returns a navigation target to it. connect may first send the user to contact data instead.
 * Otherwise it runs four steps in order: post acceptance, reload the cached booking, fetch
 * ancillaries, then fetch the seat map. Each step is a private suspend wrapper that turns a
 * callback-based manager call into a coroutine result. All steps read and write the shared
 * AirShuttleState, and any listener error ends the flow with a ConnectorError.
 */
package com.quanorex.booking.connector.airshuttle

import android.content.Context
import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.android.common.connect.AirShuttleConnectable
import com.quanorex.android.common.connect.ConnectorError
import com.quanorex.android.common.connect.ConnectorErrorType
import com.quanorex.booking.connector.airshuttle.listener.ExpirableConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.GetCachedBookingInformationConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.GetSeatMapConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.PostPassengerAcceptanceConnectionListener
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse
import com.quanorex.core.services.pacc.requests.PostPassengerAcceptanceRequest
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

/**
 * Keeps no mutable state of its own; everything the steps exchange goes through airShuttleState.
 */
class AcceptAndNavigateToSeatMapConnection @Inject constructor(
    @ApplicationContext private val context: Context,
    private val airShuttleState: AirShuttleState,
    private val checkinManager: CheckinManager,
    private val ancillariesManager: AncillariesManager,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
    private val navigateToContactDataConnection: NavigateToContactDataConnection
) {

    /**
     * Returns a navigation target or throws ConnectorError. Passing checkContactData as false
     * skips the contact-data check entirely.
     */
    suspend fun connect(
        airShuttleAction: AirShuttleAction,
        checkContactData: Boolean
    ): AirShuttleConnectable.NavigateTo {
        // Requires bookingResponse to be set, or the !! throws. Both conditions must be true to
        // take the contact-data branch.
        if (checkContactData && airShuttleState.bookingResponse!!.requiredInformationForSelectedPassenger) {
            navigateToContactDataConnection.connect()
            // Uses the id of the first passenger in the booking, so a booking with an empty
            // passengers list would throw here.
            return AirShuttleConnectable.NavigateTo.ContactData(
                airShuttleState.bookingResponse!!.passengers[0].id,
                airShuttleAction.name
            )
        }

        val postPassengerAcceptanceRequest = postPassengerAcceptanceRequestBuilder.buildAirShuttlePostPassengerAcceptance(
            true,
            // Whole check-in group when it contains the selected segment, otherwise only the selected segment
            airShuttleState.bookingResponse!!.checkinSegmentsInGroup.takeIf { it.contains(airShuttleState.selectedSegmentId) }
                ?: listOf(airShuttleState.selectedSegmentId),
            airShuttleState.selectedPassengers
        )

        // Acceptance is stored before the booking is reloaded, so the reloaded copy is fetched
        // after the server has the acceptance. If any later step throws, this stored response
        // stays in state.
        airShuttleState.postPassengerAcceptanceResponse = postPassengerAcceptance(postPassengerAcceptanceRequest)
        airShuttleState.setGetBookingResponse(getCachedBookingInformation())

        // Runs only after both state writes above, because a failure in acceptance or reload
        // throws and stops connect here.
        val ancillaries = getAncillaries()

        // A null seatAncillary counts as unavailable. In the else branch the continuation is
        // resumed at once with a failure, which makes connect throw SeatMapNotAvailable instead of
        // returning.
        if (ancillaries.seatAncillary?.isAvailable() == true) {
            val seatMapResponse = getSeatMap()
            // A null segmentId becomes an empty string in the returned target.
            airShuttleState.seatMapResponse = seatMapResponse.getSeatMapResponse
            return AirShuttleConnectable.NavigateTo.SeatMap(
                seatMapResponse.segmentId.orEmpty(),
                AirShuttleAction.CHANGE_SEAT.name
            )
        } else {
            // Fails if seatmap is not available
            suspendCoroutine<Nothing> { continuation ->
                continuation.resumeWith(
                    Result.failure(
                        ConnectorError(ConnectorErrorType.SeatMapNotAvailable)
                    )
                )
            }
        }
    }

    /**
     * Reads checkinId from the booking and selectedSegmentId from state, and throws if either is
     * null. The listener receives the continuation so it can resume with the response. Both of its
     * failure callbacks map to GenericError.
     */
    private suspend fun getSeatMap() =
        suspendCoroutine<AcceptAndNavigateToSeatMapWhenAvailableConnection.SeatMapResponse> { continuation ->
            checkinManager.getSeatMap(
                airShuttleState.bookingResponse!!.checkinId,
                airShuttleState.selectedSegmentId!!,
                GetSeatMapConnectionListener(
                    continuation = continuation,
                    onFailureGettingSeatMap = {
                        continuation.resumeWith(Result.failure(ConnectorError(ConnectorErrorType.GenericError)))
                    },
                    onGenericError = { _ ->
                        continuation.resumeWith(Result.failure(ConnectorError(ConnectorErrorType.GenericError)))
                    }
                )
            )
        }

    /**
     * Can finish through three paths: the success callback, failureCallback, or the listener's
     * generic error. Only the success path yields a response; the other two raise GenericError.
     */
    private suspend fun getAncillaries() =
        suspendCoroutine<GetAncillariesResponse> { continuation ->
            ancillariesManager.getAncillaries(
                flowId = airShuttleState.flowId,
                success = {
                    continuation.resumeWith(Result.success(it))
                },
                failureCallback = {
                    continuation.resumeWith(Result.failure(ConnectorError(ConnectorErrorType.GenericError)))
                },
                listener = ExpirableConnectionListener(
                    continuation = continuation,
                    onGenericError = {
                        continuation.resumeWith(
                            Result.failure(
                                ConnectorError(
                                    ConnectorErrorType.GenericError
                                )
                            )
                        )
                    }
                )
            )
        }

    /**
     * Fetches the booking by flowId. The listener resumes with the booking on success or with
     * GenericError on failure.
     */
    private suspend fun getCachedBookingInformation() =
        suspendCoroutine<GetBookingResponse> { continuation ->
            checkinManager.getCachedBookingInformation(
                airShuttleState.flowId,
                GetCachedBookingInformationConnectionListener(
                    continuation = continuation,
                    onGenericError = {
                        continuation.resumeWith(Result.failure(ConnectorError(ConnectorErrorType.GenericError)))
                    }
                )
            )
        }

    /**
     * Sends the prebuilt request under the current flowId. The listener owns the continuation and
     * resumes it with the acceptance response on success.
     */
    private suspend fun postPassengerAcceptance(
        postPassengerAcceptanceRequest: PostPassengerAcceptanceRequest
    ) = suspendCoroutine<PostPassengerAcceptanceResponse> { continuation ->
        checkinManager.postPassengerAcceptance(
            airShuttleState.flowId,
            postPassengerAcceptanceRequest,
            PostPassengerAcceptanceConnectionListener(
                continuation = continuation,
                onGenericError = {
                    continuation.resumeWith(Result.failure(ConnectorError(ConnectorErrorType.GenericError)))
                }
            )
        )
    }
}
