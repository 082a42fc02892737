/*
 * Records one tracking event: status, airport and a nullable timestamp.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

import java.time.LocalDateTime

data class Tracking(
    val status: Status,
    val date: LocalDateTime?,
    val airport: Airport,
)
