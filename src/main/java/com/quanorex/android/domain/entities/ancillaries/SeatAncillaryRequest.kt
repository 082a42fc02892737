/*
 * Carries a seat ancillary request: each segment lists passengers, and each passenger entry pairs
 * a passenger id with one Seat.
 */
package com.quanorex.android.domain.entities.ancillaries

import com.quanorex.android.domain.entities.common.Seat

data class SeatAncillaryRequest(
    override val type: String,
    val segments: List<SegmentAncillaryRequest>
) : AncillaryRequest {

    data class SegmentAncillaryRequest(
        val id: String,
        val passengers: List<PassengerSeat>
    )

    data class PassengerSeat(
        val id: String,
        val seat: Seat
    )
}
