/*
 * Groups four nullable FlightDate values: published times and scheduled gate times, each for
 * arrival and departure, and any of them may be null on its own.
 */
package com.quanorex.flightStatus.common.net.response.routes

import com.quanorex.flightStatus.common.net.response.FlightDate

data class OperationalTimes(
    val publishedArrival: FlightDate?,
    val publishedDeparture: FlightDate?,
    val scheduledGateArrival: FlightDate?,
    val scheduledGateDeparture: FlightDate?
)
