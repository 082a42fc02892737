package com.quanorex.android.common.core_ui.components.bottomsheets.share

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Holds one route for the share sheet; every label is UiText rather than String.
 */
data class ShareUiModel(
    val carrierName: UiText,
    val carrierIcon: Int,
    val departureCode: UiText,
    val departureCity: UiText,
    val arrivalCode: UiText,
    val arrivalCity: UiText,
    val isRoundTrip: Boolean
)
