/*
 * Immutable value types that group a user's point totals and level-upgrade figures under one
 * record keyed by a string number.
 */
package com.quanorex.android.domain.common.entities.user

import java.time.LocalDate

data class Points(
        val ibPlusNumber: String,
        val totals: Totals,
        val levelUpgrade: LevelUpgrade
) {

    data class Totals(
            val balance: Int,
            val numberOfFlights: Int,
            val totalElite: Int,
            val historicElite: Int
    )

    /**
     * Both counting dates are nullable, so readers must handle an absent period, and
     * isPlatinoPrimeYearZero is false unless a caller passes it.
     */
    data class LevelUpgrade(
            val levelKeeping: Int,
            val levelUpgrade: Int,
            val numberOfFlightsForKeeping: Int,
            val ibNumberOfFlightsForKeeping: Int,
            val numberOfFlightsForUpgrading: Int,
            val ibNumberOfFlightsForUpgrading: Int,
            val eliteCountingBeginDate: LocalDate?,
            val eliteCountingEndDate: LocalDate?,
            val isPlatinoPrimeYearZero: Boolean = false
    )
}
