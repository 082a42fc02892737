package com.quanorex.checkin.models.seatMap

import com.quanorex.checkin.models.PassengerSeat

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
}
