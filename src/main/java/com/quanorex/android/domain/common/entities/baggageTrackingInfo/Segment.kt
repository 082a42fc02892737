/*
 * Immutable value grouping an id string with departure and arrival FlightDetails and a Flight.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class Segment(
    val id: String,
    val departure: FlightDetails,
    val arrival: FlightDetails,
    val flight: Flight
)
