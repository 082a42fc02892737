/*
 * Decides whether an air shuttle check-in continues to contact data entry or accepts the selected
 * passengers and goes to boarding pass download. connect reads the shared AirShuttleState. On the
 * acceptance path it writes the acceptance response, the refreshed booking and the boarding pass
 * methods back into that state. Each CheckinManager call takes a listener callback, and the
 * private helpers turn these into suspending calls with suspendCoroutine. A generic error resumes
 * the call with a ConnectorError, which is thrown out of connect to the caller.
 */
package com.quanorex.booking.connector.airshuttle

import android.content.Context
import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.android.common.common.connect.AirShuttleConnectable
import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.booking.connector.airshuttle.listener.GetBoardingPassesConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.GetCachedBookingInformationConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.PostPassengerAcceptanceConnectionListener
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.services.pacc.requests.PostPassengerAcceptanceRequest
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AcceptAndNavigateToBoardingCardConnection @Inject constructor(
    @ApplicationContext private val context: Context,
    private val airShuttleState: AirShuttleState,
    private val checkinManager: CheckinManager,
    private val navigateToContactDataConnection: NavigateToContactDataConnection,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
) {
    suspend fun connect(
        flowId: String,
        segmentId: List<String>,
        airShuttleAction: AirShuttleAction,
        checkContactData: Boolean,
    ): AirShuttleConnectable.NavigateTo {
        // Because && short-circuits, bookingResponse is only dereferenced when checkContactData is
        // true; in that case it must already be set in the state.
        val shouldNavigateToContactData = checkContactData && airShuttleState.bookingResponse!!.requiredInformationForSelectedPassenger

        // Navigate to contact data if info is required before accepting passengers
        when {
            shouldNavigateToContactData -> {
                // Throws connection error if any
                navigateToContactDataConnection.connect()

                // Uses the id of the first passenger in the stored booking response, so that list
                // must hold at least one entry here.
                return AirShuttleConnectable.NavigateTo.ContactData(
                    passengerId = airShuttleState.bookingResponse!!.passengers[0]
                        .id,
                    airShuttleAction = airShuttleAction.name,
                )
            }
            else -> {
                // The builder's result is nullable and is asserted non-null when passed to
                // postPassengerAcceptance, so a null request throws there.
                val postPassengerAcceptanceRequest = postPassengerAcceptanceRequestBuilder.buildAirShuttlePostPassengerAcceptance(
                    true,
                    segmentId,
                    airShuttleState.selectedPassengers
                )

                // Throws connection error if any
                try {
                    // The finally block fetches boarding passes even when acceptance or the
                    // booking refresh throws. That earlier exception still propagates, so
                    // BoardingPassDownload is not returned. If getBoardingPasses also throws, its
                    // exception replaces the earlier one.
                    val postPassengerAcceptanceResponse = postPassengerAcceptance(
                        flowId,
                        postPassengerAcceptanceRequest!!,
                    )
                    // Stored before the booking refresh, so the acceptance result stays in the
                    // state even if the refresh fails.
                    airShuttleState.postPassengerAcceptanceResponse = postPassengerAcceptanceResponse
                    // Throws connection error if any
                    val getCachedBookingInformation = getCachedBookingInformation()
                    // Replaces the booking in the state with the cached booking read after
                    // acceptance.
                    airShuttleState.setGetBookingResponse(getCachedBookingInformation)
                } finally {
                    // Throws connection error if any
                    getBoardingPasses()
                }

                // Reached only when acceptance, booking refresh and boarding pass loading all
                // complete without throwing.
                return AirShuttleConnectable.NavigateTo.BoardingPassDownload
            }
        }
    }

    /**
     * Stores the fetched boarding pass methods in the shared state for later screens.
     */
    private suspend fun getBoardingPasses() {
        val getBoardingPassesMethodsResponse = getBoardingPassesResponse()
        airShuttleState.boardingPassesMethodsResponse = getBoardingPassesMethodsResponse
    }

    /**
     * Suspends until the listener resumes the continuation. A generic error resumes it with
     * ConnectorError(GenericError), which postPassengerAcceptance then throws.
     */
    private suspend fun postPassengerAcceptance(
        flowId: String,
        postPassengerAcceptanceRequest: PostPassengerAcceptanceRequest,
    ) = suspendCoroutine<PostPassengerAcceptanceResponse> { continuation ->
        checkinManager.postPassengerAcceptance(
            flowId,
            postPassengerAcceptanceRequest,
            PostPassengerAcceptanceConnectionListener(
                continuation = continuation,
                onGenericError = { _ ->
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
                },
            ),
        )
    }

    /**
     * Uses the flowId held in AirShuttleState, not the flowId argument passed to connect.
     */
    private suspend fun getCachedBookingInformation() = suspendCoroutine<GetBookingResponse> { continuation ->
        checkinManager.getCachedBookingInformation(
            airShuttleState.flowId,
            GetCachedBookingInformationConnectionListener(
                continuation = continuation,
                onGenericError = { _ ->
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
                },
            ),
        )
    }

    /**
     * Same suspend pattern as the other helpers, also keyed by the state's flowId. Its result is
     * saved by getBoardingPasses.
     */
    private suspend fun getBoardingPassesResponse() = suspendCoroutine<GetBoardingPassesMethodsResponse> { continuation ->
        checkinManager.getBoardingPasses(
            airShuttleState.flowId,
            GetBoardingPassesConnectionListener(
                continuation = continuation,
                onGenericError = { _ ->
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
                },
            ),
        )
    }
}
