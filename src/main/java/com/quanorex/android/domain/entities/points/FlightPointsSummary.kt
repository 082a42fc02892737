/*
 * Holds per-passenger elite points and item amounts alongside booking-wide totals, which reuse the
 * booking entity's amount type rather than a type of their own.
 */
package com.quanorex.android.domain.entities.points

data class FlightPointsSummary(
    val passengersPoints: List<PassengerPoints>,
    val totalPointsToEarned: List<PointsEarnedForBooking.MonetaryAmount>
) {

    data class AviosItem(
        val itemType: String,
        val amount: Int
    )

    data class PassengerPoints(
        val id: String,
        val elitePoints: Int,
        val aviosItems: List<AviosItem>
    )
}
