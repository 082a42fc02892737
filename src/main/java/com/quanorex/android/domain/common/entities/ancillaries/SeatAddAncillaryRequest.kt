/*
 * Request data for adding seats, nested as segments that hold passengers, with each passenger
 * mapped to a Seat.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import com.quanorex.android.domain.common.entities.common.Seat

data class SeatAddAncillaryRequest(
        override val type: String,
        val segments: List<SegmentAncillaryRequest>
) : AddAncillaryRequest {
        data class SegmentAncillaryRequest(
                val id: String,
                val passengers: List<PassengerSeat>
        )

        /**
         * Pairs one passenger id with exactly one Seat.
         */
        data class PassengerSeat(
                val id: String,
                val seat: Seat
        )
}
