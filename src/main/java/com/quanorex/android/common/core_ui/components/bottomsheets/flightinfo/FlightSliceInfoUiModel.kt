/*
 * Summarises one flight slice as header values plus its list of FlightItemInfoUiModel entries.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * No field has a default, so callers must supply plusDays and stopsNumber too.
 */
data class FlightSliceInfoUiModel(
    val departureDate: UiText,
    val departureTime: UiText,
    val departureCityCode: UiText,
    val arrivalTime: UiText,
    val arrivalCityCode: UiText,
    val plusDays: Int,
    val stopsNumber: Int,
    val items: List<FlightItemInfoUiModel>
)
