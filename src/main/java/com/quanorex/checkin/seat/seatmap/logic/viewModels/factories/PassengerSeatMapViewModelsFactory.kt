/*
 * Turns the presenter's passenger list into the passenger entries shown on the seat map screen.
 * build reads the passengers, the current passenger and the passenger id to seat map from
 * SeatMapPresenterState, and hands each passenger to getPassengerSeatMapViewModel. That method
 * formats the name, picks an image and, when a seat is assigned, prices the seat against the
 * selected cabin through SeatMapPricer.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories

import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.SeatSelection
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.models.seatMap.SeatMapPricer
import com.quanorex.checkin.models.seatMap.SeatPriceInfo
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper
import com.quanorex.checkin.seat.seatmap.logic.entities.SeatMapPassenger
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterState
import com.quanorex.checkin.ui.viewModels.PassengerSeatMapViewModel
import com.quanorex.core.ui.utils.PassengerImage
import com.quanorex.core.utils.Lists

import javax.inject.Inject

import org.apache.commons.lang3.text.WordUtils

class PassengerSeatMapViewModelsFactory @Inject constructor(
    private val seatMapPricer: SeatMapPricer,
    private val seatSelectionHelper: SeatSelectionHelper
) {

    fun build(
        presenterState: SeatMapPresenterState,
        seatPriceInfo: SeatPriceInfo
    ): List<PassengerSeatMapViewModel> {
        val passengers = presenterState.passengers
        val currentPassenger = presenterState.currentPassenger
        // Selection is decided with ==, so it relies on SeatMapPassenger equality; when
        // currentPassenger matches no passenger, no entry is marked selected. A passenger with no
        // entry in passengerSeats gets a null seat and therefore no seat selection.
        return Lists.map(passengers) { passenger ->
            getPassengerSeatMapViewModel(
                passenger = passenger,
                isSelected = passenger == currentPassenger,
                seat = presenterState.passengerSeats[passenger.id],
                seatMapPriceInfo = seatPriceInfo,
                selectedCabin = presenterState.selectedCabin
            )
        }
    }


    private fun getPassengerSeatMapViewModel(
        passenger: SeatMapPassenger,
        isSelected: Boolean,
        seat: Seat?,
        seatMapPriceInfo: SeatPriceInfo,
        selectedCabin: Cabin
    ): PassengerSeatMapViewModel {
        // capitalizeFully lowercases the whole name and then upper-cases the first letter of each
        // whitespace-separated word, so "mIXED wORDS" becomes "Mixed Words".
        val passengerName = WordUtils.capitalizeFully(passenger.displayName)

        val image = PassengerImage.getForType(
            passenger.type,
            passenger.hasInfant
        )

        val seatSelection = seat?.let {
            // The map item comes from the selected cabin at the seat's row and column, so the
            // price reflects whatever item that cabin holds at those coordinates.
            val mapItem = selectedCabin.getMapItemWithRowAndColumn(it.row, it.column)

            val priceForSeat = seatMapPricer.getPriceForSeat(
                mapItem,
                passenger.id,
                seatMapPriceInfo
            )
            SeatSelection(seat, priceForSeat)
        }

        return PassengerSeatMapViewModel(
            passenger.id,
            passengerName,
            image,
            seatSelection,
            isSelected
        )
    }

}
