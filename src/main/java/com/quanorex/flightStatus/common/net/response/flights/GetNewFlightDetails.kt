/*
 * Holds one flight-details result: an appendix, a list of flight statuses and the request query,
 * each nullable so that any of them may be missing.
 */
package com.quanorex.flightStatus.common.net.response.flights

import com.quanorex.flightStatus.common.net.response.GetFlightStatusResponse
import com.quanorex.flightStatus.common.net.response.flightstatus.Appendix
import com.quanorex.flightStatus.common.net.response.flightstatus.FlightStatuse

data class GetNewFlightDetails(
    val appendix : Appendix?,
    val flightStatuses : List<FlightStatuse>?,
    val request : GetFlightStatusResponse.RequestQuery?
)
