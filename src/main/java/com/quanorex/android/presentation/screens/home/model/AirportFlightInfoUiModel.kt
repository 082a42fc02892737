/*
 * Display strings for one airport end of a flight. The class is Java-serializable, so an instance
 * can be serialized as a whole.
 */
package com.quanorex.android.presentation.screens.home.model

import java.io.Serializable

data class AirportFlightInfoUiModel(
    val code: String,
    val city: String,
    val terminal: String,
    val gate: String,
    val baggage: String
) : Serializable
