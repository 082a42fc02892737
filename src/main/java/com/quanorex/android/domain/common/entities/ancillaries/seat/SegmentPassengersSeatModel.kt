/*
 * Groups one segment's seat data: two string pairs for the flight, departure and arrival times,
 * direct and available flags, and each passenger's seat model.
 */
package com.quanorex.android.domain.common.entities.ancillaries.seat

import java.io.Serializable
import java.time.LocalDateTime

data class SegmentPassengersSeatModel(
    val id: String,
    val flight: Pair<String, String>,
    val departureDate: LocalDateTime,
    val arrivalDate: LocalDateTime,
    val isDirect: Boolean,
    val passengers: List<PassengersSeatModel>,
    val isAvailable: Boolean,
    val flightFull: Pair<String, String>,

    ) : Serializable
