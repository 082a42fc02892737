/*
 * Contract for one flight segment: departure and arrival events, times that may be null, flight
 * details, an overnight flag, an identifier, and integer duration and waiting time.
 */
package com.quanorex.android.domain.entities.common

import com.quanorex.android.domain.common.entities.common.FlightModel
import java.time.LocalDateTime

interface SegmentModel {
    val arrival: SegmentEventModel
    val arrivalDateTime: LocalDateTime?
    val departure: SegmentEventModel
    val departureDateTime: LocalDateTime?
    val duration: Int
    val flight: FlightModel
    val overnight: Boolean
    val segmentId: String
    val waitingTime: Int
}
