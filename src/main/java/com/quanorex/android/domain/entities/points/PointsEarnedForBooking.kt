/*
 * Serializable booking point totals, with getters that pick out one amount for each point type.
 */
package com.quanorex.android.domain.entities.points

import java.io.Serializable

data class PointsEarnedForBooking(
    val totalPointsToEarned: List<MonetaryAmount>
) : Serializable {
    data class MonetaryAmount(
        val amount: Int,
        val code: PointType
    ) : Serializable

    /**
     * The first matching entry wins, so later duplicates are ignored, and null means no entry has
     * that code.
     */
    val aviosAmount: Int?
        get() = totalPointsToEarned.firstOrNull {
            it.code == PointType.AVIOS
        }?.amount

    val tierAmount: Int?
        get() = totalPointsToEarned.firstOrNull {
            it.code == PointType.TIER_POINTS
        }?.amount
}
