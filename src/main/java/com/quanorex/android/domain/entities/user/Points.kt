/*
 * Groups point totals and level thresholds for one ibPlusNumber into nested immutable data
 * classes.
 */
package com.quanorex.android.domain.entities.user

import java.time.LocalDate

data class Points(
    val ibPlusNumber: String,
    val totals: Totals,
    val levelUpgrade: LevelUpgrade
) {
    /**
     * All four counts are non-null Ints, and nothing here checks their range.
     */
    data class Totals(
        val balance: Int,
        val numberOfFlights: Int,
        val totalElite: Int,
        val historicElite: Int
    )

    /**
     * The two elite counting dates are nullable LocalDate values, unlike the non-null Int counts.
     */
    data class LevelUpgrade(
        val levelKeeping: Int,
        val levelUpgrade: Int,
        val numberOfFlightsForKeeping: Int,
        val ibNumberOfFlightsForKeeping: Int,
        val numberOfFlightsForUpgrading: Int,
        val ibNumberOfFlightsForUpgrading: Int,
        val eliteCountingBeginDate: LocalDate?,
        val eliteCountingEndDate: LocalDate?
    )
}
