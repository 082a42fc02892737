/*
 * Immutable snapshot of one booked flight slice: locator and surname, slice type, status,
 * airports, and optional times and on-hold remaining time.
 */
package com.quanorex.android.domain.common.entities.order

import com.quanorex.android.domain.common.entities.location.Airport
import java.time.LocalDateTime

/**
 * Only existOtherDisruptions has a default, so callers can omit it and get null.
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
    val onHoldRemainingTime: Long?,
    val existOtherDisruptions: Boolean? = null
)
