/*
 * Holds a code, name and terminal, plus a scheduled time that may be absent.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

import java.time.LocalDateTime

data class FlightDetails(
    val code: String,
    val name: String,
    val terminal: String,
    val scheduledDateTime: LocalDateTime?
)
