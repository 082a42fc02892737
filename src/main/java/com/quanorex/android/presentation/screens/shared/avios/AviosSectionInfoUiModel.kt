/*
 * Pairs the section's totals, already turned to text, with each passenger's point breakdown.
 */
package com.quanorex.android.presentation.screens.shared.avios

data class AviosSectionInfoUiModel(
    val aviosTotal: String,
    val elitePointsTotal: String,
    val passengers: List<AviosForPassengerUiModel>,
)
