/*
 * Immutable text fields describing a flight's origin, destination, terminal, aircraft and cabin
 * class.
 */
package com.quanorex.android.presentation.components.flight

/**
 * Generated equality and copy cover all seven fields.
 */
data class AirportModel(
    val originAirportName: String,
    val originAirportCode: String,
    val destinationAirportName: String,
    val destinationAirportCode: String,
    val terminal: String,
    val aircraft: String,
    val cabinClass: String
)
