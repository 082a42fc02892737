/*
 * Builds the seat map presenter state from the shared air shuttle state. It turns the selected
 * check-in passengers into seat map passengers and makes the first of them current. It reads the
 * seats of the selected segment twice, so the editable map and the original map are separate
 * objects. It picks the first enabled cabin from the seat map response. The legend is always
 * shown, and no first available seat is set.
 */
package com.quanorex.airShuttle.seatMap.state

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.seatMap.entities.SeatMapPassenger
import com.quanorex.checkin.models.CabinClass
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.PassengerSeat
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.models.seatMap.PassengerSeatMap
import com.quanorex.core.services.cism.responses.GetSeatMapResponse

import java.util.HashMap

import javax.inject.Inject

class SeatMapPresenterStateBuilder @Inject
constructor() {

    fun build(airShuttleState: AirShuttleState): SeatMapPresenterState {
        val selectedCheckinPassengers = airShuttleState.selectedCheckinPassengers
        val seatSelectionForSelectedSegment = airShuttleState.seatSelectionForSelectedSegment

        val selectedSeats = getPassengerSeatsForSegment(seatSelectionForSelectedSegment)
        val originalSeats = getPassengerSeatsForSegment(seatSelectionForSelectedSegment)
        // Throws if no passengers are selected; an empty list also throws on the next line when
        // index 0 is read.
        val passengers = getSeatMapPassengers(selectedCheckinPassengers!!)
        val currentPassengerId = passengers[0].id
        val passengerSeats = selectedSeats.toMutableMap()
        val enabledCabin = getEnabledCabin(airShuttleState.seatMapResponse!!)
        return SeatMapPresenterState(currentPassengerId, null, passengers, passengerSeats, originalSeats, enabledCabin, true)
    }

    private fun getPassengerSeatsForSegment(passengerSeats: List<PassengerSeat>): Map<String, Seat> {
        val selectedSeats = mutableMapOf<String, Seat>()
        for (seat in passengerSeats) {
            val id = seat.id
            val currentSeat = seat.seat
            // A passenger with no seat gets a placeholder Seat, so every passenger listed in the
            // segment has an entry; if two entries share an id, the later one wins.
            val filteredSeat = currentSeat ?: Seat("", "")
            selectedSeats[id] = filteredSeat
        }
        return selectedSeats
    }

    private fun getEnabledCabin(seatMapResponse: GetSeatMapResponse): Cabin {
        try {
            // first throws when no cabin is enabled or the list is empty; the catch then returns a
            // placeholder cabin with empty lists.
            return seatMapResponse.cabins.first { it.enabled }
        } catch (e: Exception) {
            return Cabin(true, CabinClass("", "", ""), emptyList(), emptyList())
        }
    }

    private fun getSeatsForPassengers(passengers: List<SeatMapPassenger>, passengerSelectedSeats: PassengerSeatMap?): Map<String, Seat> {
        if (passengerSelectedSeats == null) return HashMap()

        val selectedSeats = mutableMapOf<String, Seat>()
        val passengerIds = passengers.map { it.id }
        passengerIds
                .filter { passengerSelectedSeats[it] != null }
                .forEach { selectedSeats.put(it, passengerSelectedSeats[it]!!) }
        return selectedSeats
    }

    private fun getSeatMapPassengers(acceptedPassengers: List<CheckinPassenger>): List<SeatMapPassenger> {
        // Keeps the order of the checked-in list, so the first selected passenger becomes current.
        return acceptedPassengers.map { passenger ->
            SeatMapPassenger(
                    passenger.id,
                    passenger.type,
                    passenger.displayName,
                    passenger.hasInfant())
        }
    }
}
