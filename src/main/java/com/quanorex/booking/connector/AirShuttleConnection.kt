/*
 * Implements AirShuttleConnectable so the air shuttle module can reach booking, check-in and trips
 * code. Most suspend methods forward to one dedicated connection object and unwrap nullable ids
 * with !!, so a null id throws NullPointerException instead of navigating. The two non-suspend
 * methods copy air shuttle data into the TripsState and CheckinState objects passed in, rather
 * than calling a connection.
 */
package com.quanorex.booking.connector

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.android.common.common.connect.AirShuttleConnectable
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.booking.connector.airshuttle.ChangeOrderSliceConnection
import com.quanorex.booking.connector.airshuttle.CheckinAndAcceptConnection
import com.quanorex.booking.connector.airshuttle.ConfirmOpenAndNavigateToSeatMapConnection
import com.quanorex.booking.connector.airshuttle.NavigateToBoardingPassesConnection
import com.quanorex.booking.connector.airshuttle.SaveBookingConnection
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.search.logic.CheckinInfoModelToGetBookingResponseMapper
import com.quanorex.trips.common.logic.TripsState

class AirShuttleConnection(
    private val airShuttleState: AirShuttleState,
    private val checkinState: CheckinState,
    private val tripsState: TripsState,
    private val confirmOpenAndNavigateToSeatMapConnection: ConfirmOpenAndNavigateToSeatMapConnection,
    private val navigateToBoardingPassesConnection: NavigateToBoardingPassesConnection,
    private val checkinAndAcceptConnection: CheckinAndAcceptConnection,
    private val changeOrderSliceConnection: ChangeOrderSliceConnection,
    private val saveBookingConnection: SaveBookingConnection
) : AirShuttleConnectable {

    override suspend fun saveBooking(locator: String, surname: String) {
        saveBookingConnection.connect(locator, surname)
    }

    override fun passengerAndContactConnect(passengerId: String?) {
        // Shares the air shuttle order object with TripsState; the next line reads it back from
        // there.
        tripsState.retrieveOrderResponse = airShuttleState.retrieveOrderResponse
        // !! throws if the air shuttle order is null, and first throws NoSuchElementException when
        // no passenger has this id. For example, passengerId "P3" with passengers P1 and P2
        // throws.
        tripsState.currentMMBPassengerSelected = tripsState.retrieveOrderResponse!!.passengers.first { it.passengerId == passengerId }
    }

    override suspend fun seatMapConnect(
        flowId: String,
        orderId: String,
        responseId: String?,
        offerItemId: List<String>,
        originDestinationIds: List<OriginDestinationsId>,
        selectedSegmentId: String,
        selectedSliceId: String
    ): AirShuttleConnectable.NavigateTo {
        // responseId is nullable in the interface but required by the connection, so !! enforces
        // it here.
        return confirmOpenAndNavigateToSeatMapConnection.connect(
            flowId,
            orderId,
            responseId!!,
            offerItemId,
            originDestinationIds,
            selectedSegmentId,
            selectedSliceId
        )
    }

    override suspend fun seatMapConnect(
        flowId: String,
        selectedSegmentId: String?
    ): AirShuttleConnectable.NavigateTo {
        // No request is made: this returns a SeatMap target built from the segment id and the
        // fixed mode string "CHANGE_SEAT".
        return AirShuttleConnectable.NavigateTo.SeatMap(selectedSegmentId!!, "CHANGE_SEAT")
    }

    override suspend fun selectorSeatConnect(flowId: String, segmentId: String?) {
        // segmentId!! throws before any check-in call starts if no segment was chosen.
        checkinAndAcceptConnection.connect(flowId, segmentId!!)
    }

    override suspend fun changeOrderSliceConnect(
        flowId: String,
        orderId: String,
        responseId: String?,
        offerItemId: List<String>,
        originDestinationIds: List<OriginDestinationsId>,
        selectedSliceId: String
    ) {
        changeOrderSliceConnection.connect(
            flowId,
            orderId,
            responseId!!,
            offerItemId,
            originDestinationIds,
            selectedSliceId
        )
    }

    override suspend fun boardingPassConnect(
        flowId: String,
        segmentId: String?
    ): AirShuttleConnectable.NavigateTo {
        // The navigation target comes from the connection, not from this class.
        return navigateToBoardingPassesConnection.connect(flowId, segmentId!!)
    }

    override fun passengerFillDataMenu(checkInInfoModel: CheckInInfoModel, surname: String) {
        checkinState.run {
            // Converts the check-in model into a booking response and updates the check-in state
            // from it. It then sets checkinId and the locator and surname pair, where the surname
            // comes from the caller rather than the model.
            updateStateWithGetBookingResponse(
                CheckinInfoModelToGetBookingResponseMapper.toGetBookingResponse(
                    checkInInfoModel
                ), false
            )
            this.checkinId = checkInInfoModel.checkinId
            locatorAndSurname = LocatorAndSurname(checkInInfoModel.gdsLocator, surname)
        }
    }
}
