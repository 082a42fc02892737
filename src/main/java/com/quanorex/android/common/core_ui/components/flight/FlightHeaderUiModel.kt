/*
 * Holds the airport codes and trip type that FlightHeader displays.
 */
package com.quanorex.android.common.core_ui.components.flight

data class FlightHeaderUiModel(
    val departure: String,
    val arrival: String,
    val isRoundTrip: Boolean,
)
