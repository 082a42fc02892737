/*
 * Seat item for pay-and-issue: type and price go to the PayAndIssueItem base, and segments map
 * each passenger to a seat.
 */
package com.quanorex.android.domain.entities.payment

import com.quanorex.android.domain.entities.ancillaries.AncillaryType
import java.io.Serializable

class SeatsItem(type: AncillaryType, price: Double, val segments: List<IssuedSeatsSegments>) : PayAndIssueItem(type, price), Serializable {

    class IssuedSeatsSegments(
            val id: String,
            val passengers: List<PassengerWithSeat>
    ) : Serializable

    class PassengerWithSeat(
            val id: String,
            val seat: String?
    ) : Serializable
}
