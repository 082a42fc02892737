/*
 * Holds mutable flight-status values that other code sets and reads: deep-link inputs, the last
 * update time, cached airport and flight responses, one detailed flight and the favourite flights.
 */
package com.quanorex.flightStatus.common.logic

import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.flightStatus.common.net.response.GetAirportsResponse
import com.quanorex.flightStatus.common.net.response.GetFlightStatusResponse
import javax.inject.Inject

class FlightStatusState @Inject constructor() {
    var deeplinkFlightNumber: String? = null
    var deeplinkDate: String? = null
    /**
     * Starts at -1 until a time is assigned.
     */
    var lastUpdated: Long = -1
    var airportsResponse: GetAirportsResponse? = null
    var routeResponse: GetFlightStatusResponse? = null
    var detailedFlight: FlightData? = null
    var favoriteFlights: List<FlightData>? = null
}
