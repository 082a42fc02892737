/*
 * Builds a SeatMapPresenterState from an AirShuttleState, or from a SuitableForAncillariesState
 * for one segment. Both paths turn the passengers into SeatMapPassenger entries and make the first
 * of them the current passenger. Each path builds the seat map twice, so the current and original
 * seats are separate instances. The cabin is the first enabled one in the seat map response, or an
 * empty fallback when there is none.
 */
package com.quanorex.checkin.seat.seatmap.logic.state

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.checkin.models.CabinClass
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.PassengerSeat
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.models.seatMap.PassengerSeatMap
import com.quanorex.checkin.seat.seatmap.logic.entities.SeatMapPassenger
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import javax.inject.Inject

class SeatMapPresenterStateBuilder @Inject constructor() {

    /**
     * Every passenger seat entry for the segment is kept, and the legend is always shown on this
     * path.
     */
    fun build(airShuttleState: AirShuttleState): SeatMapPresenterState {
        val passengers = airShuttleState.selectedCheckinPassengers
        val seats = airShuttleState.seatSelectionForSelectedSegment
        val currentPassengerSeatMap = getPassengerSeatsForSegment(seats)
        val originalSeats = getPassengerSeatsForSegment(seats)
        val seatMapPassengers = getSeatMapPassengers(passengers)
        // Throws IndexOutOfBoundsException when there are no passengers.
        val currentPassengerId = seatMapPassengers[0].id
        val passengerSeats = currentPassengerSeatMap.toMutableMap()
        val cabin = airShuttleState.seatMapResponse!!.getEnabledCabin()
        return SeatMapPresenterState(
            currentPassengerId = currentPassengerId,
            firstAvailableSeat = null,
            passengers = seatMapPassengers,
            passengerSeats = passengerSeats,
            originalPassengerSeats = originalSeats,
            selectedCabin = cabin,
            showLegend = true
        )
    }

    /**
     * segmentId, assignedSeats, the accepted passengers and seatMapResponse must all be non-null,
     * or the !! operators throw. The legend is shown only while hasLegendBeenShown is false.
     */
    fun build(segmentId: String?, hasAncillariesState: SuitableForAncillariesState): SeatMapPresenterState {
        val passengers = hasAncillariesState.getAcceptedPassengers(segmentId!!)
        val passengersSelectedSeats = hasAncillariesState.assignedSeats!![segmentId]
        // Infants are left out of the seat map
        val acceptedPassengers = passengers!!.filter {
            // The match ignores case, so a type of "infant" is dropped just like "INFANT".
            !it.type.equals(
                PassengerType.INFANT.name, true
            )
        }
        val seatMapPassengers = getSeatMapPassengers(acceptedPassengers)
        val currentPassengerId = seatMapPassengers[0].id
        // Only passengers who already have a seat get an entry, with no empty placeholder as in
        // the other build path, so currentPassengerSeat is null for an unseated passenger.
        val currentPassengerSeatMap = getSeatsForPassengers(seatMapPassengers, passengersSelectedSeats)
        // This second call gives originalPassengerSeats its own map, so seats written into
        // passengerSeats during selection leave the originals unchanged.
        val originalSeats = getSeatsForPassengers(seatMapPassengers, passengersSelectedSeats)
        val cabin = hasAncillariesState.seatMapResponse!!.getEnabledCabin()
        val showLegend = !hasAncillariesState.hasLegendBeenShown
        return SeatMapPresenterState(
            currentPassengerId = currentPassengerId,
            firstAvailableSeat = null,
            passengers = seatMapPassengers,
            passengerSeats = currentPassengerSeatMap,
            originalPassengerSeats = originalSeats,
            selectedCabin = cabin,
            showLegend = showLegend
        )
    }

    // Passengers without a seat get an empty one
    private fun getPassengerSeatsForSegment(passengerSeats: List<PassengerSeat>): MutableMap<String, Seat> {
        // When ids repeat, toMap keeps the last entry. For example, entries (p1, 12A) and (p1,
        // null) give p1 an empty Seat.
        return passengerSeats.map { it.id to (it.seat ?: Seat("", "")) }
            .toMap(mutableMapOf())
    }

    // Falls back to an empty cabin when no enabled cabin can be found
    private fun GetSeatMapResponse.getEnabledCabin(): Cabin {
        // first throws NoSuchElementException when no cabin is enabled. The catch also absorbs any
        // other exception and returns a cabin marked enabled with a blank class and empty lists.
        return try {
            this.cabins.first { it.enabled }
        } catch (e: Exception) {
            Cabin(
                true,
                CabinClass("", "", ""),
                listOf(),
                listOf()
            )
        }
    }

    private fun getSeatsForPassengers(
        passengers: List<SeatMapPassenger>,
        passengerSelectedSeats: PassengerSeatMap?
    ): MutableMap<String, Seat> {
        // A null seat map yields an empty HashMap, not an error.
        return passengerSelectedSeats?.let {
            passengers.map { passenger -> passenger.id }
                .filter { passengerSelectedSeats[it] != null }
                .map { it to passengerSelectedSeats[it]!! }
                .toMap(mutableMapOf())
        } ?: hashMapOf()
    }

    /**
     * A null passenger list throws here.
     */
    private fun getSeatMapPassengers(acceptedPassengers: List<CheckinPassenger>?): List<SeatMapPassenger> {
        return acceptedPassengers!!.map { passenger ->
            SeatMapPassenger(
                passenger.id,
                passenger.type,
                passenger.displayName,
                passenger.hasInfant()
            )
        }
    }

}
