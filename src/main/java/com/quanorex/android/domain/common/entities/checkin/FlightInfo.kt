/*
 * Immutable flight snapshot: route codes, a zone-less departure date-time, seat map and passenger
 * list.
 */
package com.quanorex.android.domain.common.entities.checkin

import java.time.LocalDateTime

data class FlightInfo(
    val flightCode: String,
    val departure: String,
    val arrival: String,
    val departureDate: LocalDateTime,
    val seatMap: List<SeatInfo>,
    val paxInfo : List<PaxInfo>
)
