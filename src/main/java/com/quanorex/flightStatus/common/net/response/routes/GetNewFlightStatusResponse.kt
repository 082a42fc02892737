/*
 * Holds a flight status reply: an appendix, a list of flight statuses and the request, each of
 * them nullable.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class GetNewFlightStatusResponse(
    val appendix: Appendix?,
    val flightStatuses: List<FlightStatuse>?,
    val request: Request?
)
