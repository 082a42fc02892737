/*
 * Holds the seat selection state for one seat map session: the passenger being served, each
 * passenger's seat keyed by passenger id, the seats they started with, and the cabin on display.
 * currentPassenger and currentPassengerSeat are worked out again on each read from
 * currentPassengerId. So after setCurrentPassenger, a call to
 * updateSeatSelectionForCurrentPassenger writes the seat under the newly chosen id.
 */
package com.quanorex.checkin.seat.seatmap.logic.state

import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.seat.seatmap.logic.entities.SeatMapPassenger

class SeatMapPresenterState(
    var currentPassengerId: String,
    var firstAvailableSeat: Seat?,
    val passengers: List<SeatMapPassenger>,
    val passengerSeats: MutableMap<String, Seat>,
    val originalPassengerSeats: Map<String, Seat>,
    val selectedCabin: Cabin,
    private val showLegend: Boolean
) {
    var isFirstNavigation = true

    /**
     * Returns null when no passenger in the list has the current id.
     */
    val currentPassenger: SeatMapPassenger?
        get() = this.passengers.firstOrNull { it.id == this.currentPassengerId }

    val currentPassengerSeat: Seat?
        get() = this.passengerSeats[this.currentPassengerId]

    val verticalSize: Int
        get() = selectedCabin.verticalSize

    fun shouldShowLegend(): Boolean {
        return this.showLegend
    }

    // Updates seat for the current passenger
    fun updateSeatSelectionForCurrentPassenger(newSeatSelection: Seat) {
        this.passengerSeats[this.currentPassengerId] = newSeatSelection
    }

    fun setCurrentPassenger(id: String) {
        this.currentPassengerId = id
    }

}
