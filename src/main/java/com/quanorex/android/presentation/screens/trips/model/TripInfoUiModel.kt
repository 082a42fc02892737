/*
 * Holds the ready-to-show values of one trip card. The mapper fills missing text with "--", leaves
 * highlightIcon null when no ribbon applies, and sets flown only for finished trips.
 */
package com.quanorex.android.presentation.screens.trips.model

import androidx.annotation.DrawableRes
import java.time.LocalDateTime

data class TripInfoUiModel(
    @DrawableRes
    val highlightIcon: Int?,
    val locator: String,
    val surname: String,
    val date: String,
    val originCode: String,
    val originName: String,
    val arrivalCode: String,
    val arrivalName: String,
    val arrivalDateTime: LocalDateTime?,
    @DrawableRes
    val flightTypeIcon: Int,
    val flown: Boolean,
    val availableActions: List<TripActionUiModel>
)
