package com.quanorex.android.presentation.components.flight

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Gives an airport code text the description a screen reader reads instead of the shown code.
 */
fun SemanticsPropertyReceiver.airportCodeSemantics(airportCodeInputValue: String) {
    contentDescription = airportCodeInputValue
}

/**
 * The departure code spelled letter by letter, so it is not read as a word.
 */
fun departureCodeSemantics(airportsCodes: Pair<String, String>): String =
    airportsCodes.first.uppercase().toList().joinToString(" ")

/**
 * The arrival code spelled letter by letter, so it is not read as a word.
 */
fun arrivalCodeSemantics(airportsCodes: Pair<String, String>): String =
    airportsCodes.second.uppercase().toList().joinToString(" ")
