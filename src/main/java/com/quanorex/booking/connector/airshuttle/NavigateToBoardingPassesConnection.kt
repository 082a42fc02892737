/*
 * Opens boarding passes for a segment. connect loads the cached booking and selects the segment
 * and passengers in the shared AirShuttleState. It then works out which segments to request and
 * hands them to AcceptAndNavigateToBoardingCardConnection with contact-data checking on.
 */
package com.quanorex.booking.connector.airshuttle

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.android.common.common.connect.AirShuttleConnectable
import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.booking.connector.airshuttle.listener.GetCachedBookingInformationConnectionListener
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.responses.GetBookingResponse
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class NavigateToBoardingPassesConnection @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val checkinManager: CheckinManager,
    private val acceptAndNavigateToBoardingCardConnection: AcceptAndNavigateToBoardingCardConnection
) {

    suspend fun connect(
        flowId: String,
        selectedSegmentId: String
    ): AirShuttleConnectable.NavigateTo {
        val getBookingResponse = getCachedBookingInformation(flowId = flowId)
        airShuttleState.setGetBookingResponse(getBookingResponse)
        airShuttleState.selectedSegmentId = selectedSegmentId
        // The !! throws if no retrieve-order response is in state yet; infants are left out by
        // comparing passengerType with the enum name, leaving the ids of the others.
        airShuttleState.selectedPassengers = airShuttleState.retrieveOrderResponse!!.passengers.filter { retrievePassenger ->
            retrievePassenger.passengerType != PassengerType.INFANT.name
        }.map { retrievePassenger ->
            retrievePassenger.passengerId
        }
        // If the segment is part of the check-in group, all of the group is requested. For
        // example, a group of S1 and S2 with S2 selected gives S1 and S2, while a selected S3
        // gives only S3.
        val segmentIds = if (getBookingResponse.checkinSegmentsInGroup.contains(selectedSegmentId)) {
            getBookingResponse.checkinSegmentsInGroup
        } else {
            listOf(selectedSegmentId)
        }
        return acceptAndNavigateToBoardingCardConnection.connect(
            flowId,
            segmentIds,
            AirShuttleAction.BOARDING_PASS,
            checkContactData = true
        )
    }

    /**
     * Suspends until the listener resumes with the booking; on error it resumes with a generic
     * ConnectorError, which is thrown out of connect.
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
