/*
 * Holds the mutable seat map state: which passenger is current and each passenger's chosen seat,
 * keyed by passenger id. The current passenger's seat and details are looked up from these on each
 * read. Changing currentPassengerId through setCurrentPassenger therefore moves both lookups at
 * once.
 */
package com.quanorex.airShuttle.seatMap.state

import com.quanorex.airShuttle.seatMap.entities.SeatMapPassenger
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.Cabin

/**
 * Keeps track of current state (passengers and seat selection)
 */
class SeatMapPresenterState(
        var currentPassengerId: String,
        var firstAvailableSeat: Seat?,
        val passengers: List<SeatMapPassenger>,
        val passengerSeats: MutableMap<String, Seat>,
        val originalPassengerSeats: Map<String, Seat>,

        val selectedCabin: Cabin,
        private val showLegend: Boolean) {
    var isFirstNavigation = true

    val currentPassengerSeat: Seat?
        get() = passengerSeats[currentPassengerId]

    val currentPassenger: SeatMapPassenger?
        get() = passengers.firstOrNull { it.id == currentPassengerId }

    fun updateSeatSelectionForCurrentPassenger(newSeatSelection: Seat) {
        passengerSeats[currentPassengerId] = newSeatSelection
    }

    fun setCurrentPassenger(id: String) {
        currentPassengerId = id
    }

    fun shouldShowLegend() = showLegend

    val verticalSize: Int get() {
        return selectedCabin.verticalSize
    }
}
