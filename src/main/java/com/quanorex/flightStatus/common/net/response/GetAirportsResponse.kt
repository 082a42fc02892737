/*
 * Wraps a response's list of airports in a data class with value-based equality.
 */
package com.quanorex.flightStatus.common.net.response

data class GetAirportsResponse(
    val airports: List<FlightAirport>
)
