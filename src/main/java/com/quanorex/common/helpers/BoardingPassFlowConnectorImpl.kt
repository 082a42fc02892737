/*
 * Copies boarding-pass domain models into the shared CheckinState, in the check-in module's own
 * types. saveData sets the locator, surname and checkin id, loads the booking through
 * CheckinInfoModelToGetBookingResponseMapper, picks the checked segments, and then stores a
 * PostPassengerAcceptanceResponse built from the accepted segments. updateAssignedSeats passes
 * only new seat data, converted by the same private mapper, to CheckinState.updateAssignedSeats.
 */
package com.quanorex.common.helpers

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.presentation.screens.boardingpass.helper.BoardingPassFlowConnector
import com.quanorex.checkin.models.CabinClass
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.checkin.models.PassengerSeat
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.SegmentPassengerSeatSelection
import com.quanorex.checkin.models.SegmentSeatSelectionList
import com.quanorex.common.ancillaries.old.UpgradingInfo
import com.quanorex.common.search.logic.CheckinInfoModelToGetBookingResponseMapper
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import javax.inject.Inject

class BoardingPassFlowConnectorImpl @Inject constructor(private val checkinState: CheckinState) :
    BoardingPassFlowConnector {
    override fun saveData(
        surname: String,
        checkinInfoModel: CheckInInfoModel, passengerAcceptanceModel: PassengerAcceptanceModel
    ) {
        checkinState.locatorAndSurname =
            LocatorAndSurname(checkinInfoModel.gdsLocator, surname)
        checkinState.checkinId = checkinInfoModel.checkinId
        // This runs before the filter below, so selectedSegments is taken from allSegments as they
        // stand after the booking is applied.
        checkinState.updateStateWithGetBookingResponse(
            CheckinInfoModelToGetBookingResponseMapper.toGetBookingResponse(checkinInfoModel),
            false
        )
        // Each call replaces the selection with a new mutable set of only the segments where
        // isChecked() is true.
        checkinState.selectedSegments = checkinState.allSegments.filter { it.isChecked() }.toMutableSet()
        val segmentSeatSelectionList = mapToSegmentSeatSelectionList(passengerAcceptanceModel.acceptedSegments)
        // The response carries only the locator and the mapped segments, and its UpgradingInfo is
        // a default instance.
        val response = PostPassengerAcceptanceResponse(
            passengerAcceptanceModel.locator,
            segmentSeatSelectionList,
            UpgradingInfo()
        )
        checkinState.postPassengerAcceptanceResponse = response
        // The same acceptedSegments object is stored in the response and used to set accepted
        // passengers and seats, so the two agree.
        checkinState.setAcceptedPassengersAndAssignedSeats(response.acceptedSegments)
    }

    override fun updateAssignedSeats(acceptedSegments: List<PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel>) {
        checkinState.updateAssignedSeats(mapToSegmentSeatSelectionList(acceptedSegments))
    }

    private fun mapToSegmentSeatSelectionList(
        acceptedSegments: List<PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel>
    ): SegmentSeatSelectionList {
        return SegmentSeatSelectionList().apply {
            acceptedSegments.forEach {
                // Each domain segment becomes one SegmentPassengerSeatSelection in input order.
                // For example, a segment with two passengers gives one entry holding two
                // PassengerSeat items, each keeping its seat's row, column, status and
                // purchaseSeatRequired flag. Every Seat gets an empty list as its third argument,
                // and the cabin class code, type and description are copied into a new CabinClass.
                val segment = SegmentPassengerSeatSelection(
                    it.id,
                    it.passengers.map { passengerSeatSelectionModel ->
                        PassengerSeat(
                            passengerSeatSelectionModel.id,
                            Seat(
                                passengerSeatSelectionModel.seat.row,
                                passengerSeatSelectionModel.seat.column,
                                emptyList()
                            ),
                            passengerSeatSelectionModel.status,
                            passengerSeatSelectionModel.purchaseSeatRequired
                        )
                    },
                    CabinClass(
                        it.cabinClass.code,
                        it.cabinClass.type,
                        it.cabinClass.description
                    )
                )
                add(segment)
            }
        }
    }
}
