/*
 * Seat purchase as a pay-and-issue item: type and price go to PayAndIssueItem, while segments
 * group, per segment id, each passenger's seat.
 */
package com.quanorex.android.domain.payment.entities

import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import java.io.Serializable

class SeatsItem(
    type: AncillaryType,
    price: Double,
    val segments: List<IssuedSeatsSegments>
) : PayAndIssueItem(type, price), Serializable {

    class IssuedSeatsSegments(
        val id: String,
        val passengers: List<PassengerWithSeat>,
    ) : Serializable

    class PassengerWithSeat(
        val id: String,
        val seat: String?,
    ) : Serializable
}
