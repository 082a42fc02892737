/*
 * Carries required origin and destination names and codes plus nullable terminal, aircraft and
 * cabin class, all as UiText.
 */
package com.quanorex.android.common.core_ui.components.card.flight.components

import com.quanorex.android.common.core_ui.utils.UiText

data class FlightAirportInfoModel(
    val originAirportName: UiText,
    val originAirportCode: UiText,
    val destinationAirportName: UiText,
    val destinationAirportCode: UiText,
    val terminal: UiText?,
    val aircraft: UiText?,
    val cabinClass: UiText?,
)
