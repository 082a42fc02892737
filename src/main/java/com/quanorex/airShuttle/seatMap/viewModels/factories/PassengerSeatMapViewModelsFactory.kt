/*
 * Turns the presenter state into one passenger view model per passenger, in the state's passenger
 * order. Each model carries a display name, an image, a selection flag and an optional priced
 * seat. build reads the passengers, the current passenger, the seat map and the selected cabin
 * from the state. It then hands each passenger to getPassengerSeatMapViewModel, which does the
 * per-passenger work.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories

import com.quanorex.airShuttle.seatMap.entities.SeatMapPassenger
import com.quanorex.airShuttle.seatMap.state.SeatMapPresenterState
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.SeatSelection
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.models.seatMap.SeatMapPricer
import com.quanorex.checkin.models.seatMap.SeatPriceInfo
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper
import com.quanorex.checkin.ui.viewModels.PassengerSeatMapViewModel
import com.quanorex.core.ui.utils.PassengerImage
import javax.inject.Inject

class PassengerSeatMapViewModelsFactory @Inject constructor (
        private val seatMapPricer: SeatMapPricer,
        private val seatSelectionHelper: SeatSelectionHelper
) {
    fun build(
            presenterState: SeatMapPresenterState,
            seatPriceInfo: SeatPriceInfo
    ): List<PassengerSeatMapViewModel> {
        val passengers = presenterState.passengers
        val currentPassenger = presenterState.currentPassenger

        // A passenger is flagged as selected when it equals currentPassenger. A passenger with no
        // entry in passengerSeats gets a null seat.
        return passengers.map { passenger ->
            getPassengerSeatMapViewModel(
                passenger,
                passenger == currentPassenger,
                presenterState.passengerSeats[passenger.id],
                seatPriceInfo,
                presenterState.selectedCabin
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
        val name = StringUtils.capitalizedAllWords(passenger.displayName)
        // The image depends on the passenger type and on whether an infant travels with them.
        val image = PassengerImage.getForType(passenger.type, passenger.hasInfant())
        // With no seat the selection stays null. Otherwise the seat's row and column locate its
        // map item in the selected cabin, and seatMapPricer prices that item for this passenger.
        val seatSelection: SeatSelection? = seat?.let {
            val mapItem = selectedCabin.getMapItemWithRowAndColumn(it.row, it.column)
            val price = seatMapPricer.getPriceForSeat(
                    mapItem,
                    passenger.id,
                    seatMapPriceInfo
            )
            SeatSelection(it, price)
        }
        return PassengerSeatMapViewModel(
            passenger.id,
            name,
            image,
            seatSelection,
            isSelected
        )
    }
}
