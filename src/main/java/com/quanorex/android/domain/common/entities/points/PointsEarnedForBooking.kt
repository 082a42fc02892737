/*
 * Holds the same fields as FlightPointsSummary and adds lookups that pick out one total by its
 * point type.
 */
package com.quanorex.android.domain.common.entities.points

import java.io.Serializable

data class PointsEarnedForBooking(
    val passengersPoints: List<PassengerPoints>,
    val totalPointsToEarned: List<MonetaryAmount>
) : Serializable {

    /**
     * Returns the first AVIOS total, or null if the list has none; any later AVIOS entries are
     * ignored.
     */
    fun getAviosAmount(): Int? {
        return totalPointsToEarned.firstOrNull { it.code == PointType.AVIOS }?.amount
    }

    fun getTierAmount(): Int? {
        return totalPointsToEarned.firstOrNull { it.code == PointType.TIER_POINTS }?.amount
    }
}
