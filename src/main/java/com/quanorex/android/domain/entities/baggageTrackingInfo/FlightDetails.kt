/*
 * Holds code, name and terminal plus a nullable, zone-less scheduled LocalDateTime.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

import java.time.LocalDateTime

data class FlightDetails(
    val code: String,
    val name: String,
    val terminal: String,
    val scheduledDateTime: LocalDateTime?
)
