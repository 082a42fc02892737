package com.quanorex.checkin.models.seatMap

import com.quanorex.checkin.models.PassengerSeat
import com.quanorex.checkin.models.Seat

class SegmentSeatSelectionMap : HashMap<String, PassengerSeatMap>() {
    /**
     * An existing segment entry is updated in place. Otherwise a new one is built from the list.
     */
    fun updateSeatsForSegment(segmentId: String, passengerSeatSelectionList: List<PassengerSeat>) {
        val map: PassengerSeatMap?
        if (get(segmentId).also { map = it } != null) {
            map?.updateWith(passengerSeatSelectionList)
        } else {
            put(segmentId, PassengerSeatMap.createFrom(passengerSeatSelectionList))
        }
    }

    /**
     * Same as the list form, with the seats already keyed by passenger id.
     */
    fun updateSeatsForSegment(segmentId: String, passengerSeats: Map<String, Seat>) {
        getOrPut(segmentId) { PassengerSeatMap() }.putAll(passengerSeats)
    }

    /**
     * Seats as the V5 services send them (row and column only), keyed by passenger id.
     */
    fun updateSeatsForSegmentV5(segmentId: String, passengers: List<com.quanorex.core.services.ass.requests.ancillaries.PassengerSeat>) =
        updateSeatsForSegment(segmentId, passengers.associate { it.id to Seat(it.seat.row, it.seat.column) })

    /**
     * True when every passenger of every segment in the map has a seat.
     */
    fun areAllSeatsAssigned(): Boolean = values.all { passengerSeats -> passengerSeats.values.all { it != null } }
}
