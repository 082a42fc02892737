/*
 * Read-only contract for one flight segment, with its timing and flags, its departure and arrival
 * events, the flight, and a stop that may be null. Duration and waiting time are plain Ints with
 * no unit set here.
 */
package com.quanorex.android.domain.common.entities.common

import com.quanorex.android.domain.common.entities.fare.StopModel

import java.time.LocalDateTime

interface SegmentModel {
    val segmentId: String
    val overnight: Boolean
    val waitingTime: Int
    val duration: Int
    val arrivalDateTime: LocalDateTime
    val arrival: SegmentEventModel
    val departureDateTime: LocalDateTime
    val departure: SegmentEventModel
    val flight: FlightModel
    val stop: StopModel?
}
