/*
 * Holds one flight's airport code pair, number, departure date and hour as UiText, plus a changed
 * flag.
 */
package com.quanorex.android.features.payment.screens.confirmation.components

import com.quanorex.android.common.core_ui.utils.UiText

data class FlightChangeConfirmationModel(
    val airportsCodes: Pair<String, String>,
    val flightNumber: UiText,
    val departureDate: UiText,
    val departureHour: UiText,
    val hasChanged: Boolean
)
