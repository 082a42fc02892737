/*
 * Groups a number with totals and a level upgrade, all required.
 */
package com.quanorex.core.entities.user

data class Points(
    val ibPlusNumber: String,
    val totals: Totals,
    val levelUpgrade: LevelUpgrade,
)
