/*
 * Describes one flight segment with departure, arrival and flight details.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

data class Segment(
    val id: String,
    val departure: FlightDetails,
    val arrival: FlightDetails,
    val flight: Flight,
)
