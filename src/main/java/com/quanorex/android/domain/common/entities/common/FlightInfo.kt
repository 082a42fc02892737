/*
 * Holds a flight's departure and arrival times and airports, its stop count and its segment list,
 * as a java.io-serializable value.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable
import java.time.LocalDateTime

data class FlightInfo(
    val departureDateTime: LocalDateTime,
    val arrivalDateTime: LocalDateTime,
    val departureAirportCode: String,
    val arrivalAirportCode: String,
    val stopsNumber: Int,
    val segments: List<SegmentModel>
):Serializable
