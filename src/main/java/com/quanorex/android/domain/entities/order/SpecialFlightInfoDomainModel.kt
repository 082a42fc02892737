/*
 * Describes one order slice by locator and surname, with its type, status, airports and times.
 */
package com.quanorex.android.domain.entities.order

import com.quanorex.android.domain.entities.location.Airport
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * Times may be null; the on-hold limit keeps a zone offset, unlike the local departure and arrival
 * times.
 */
data class SpecialFlightInfoDomainModel(
    val locator: String,
    val surname: String,
    val type: Order.SliceType,
    val status: Order.Status,
    val departure: Airport,
    val arrival: Airport,
    val departureTime: LocalDateTime?,
    val arrivalTime: LocalDateTime?,
    val onHoldTimeLimit: OffsetDateTime?,
    val existOtherDisruptions: Boolean? = null
)
