/*
 * Holds display-ready Avios and elite-point totals plus per-passenger breakdowns.
 */
package com.quanorex.android.common.core_ui.components.avios

data class AviosSectionInfoUiModel(
    val aviosTotal: String,
    val elitePointsTotal: String,
    val passengers: List<AviosForPassengerUiModel>
)
